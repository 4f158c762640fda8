package com.norsalia.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.norsalia.shop.interfaces.FragemtsClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only host for a fragment whose real host activity is not in the build: it shows the
 * fragment in its content view and records what the fragment sends through sendOnClick.
 */
public class FragmentHost extends FragmentActivity implements FragemtsClickListener {
    public final List<Integer> codes = new ArrayList<>();
    public final List<Bundle> bundles = new ArrayList<>();

    @Override
    public void sendOnClick(int type, Bundle bundle) {
        codes.add(type);
        bundles.add(bundle);
    }

    /** Adds the fragment to the content view now. */
    public <F extends Fragment> F add(F fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Hides the fragment and shows it again, as a host switching between its fragments does. */
    public void hideAndShow(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }
}
