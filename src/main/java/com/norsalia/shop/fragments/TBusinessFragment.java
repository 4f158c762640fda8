package com.norsalia.shop.fragments;

/**
 * Added hidden to the main screen by MainDrawerLayout, which never shows it: the same empty page
 * as WaimaiBusinessFragment.
 */
public class TBusinessFragment extends WaimaiBusinessFragment {
}
