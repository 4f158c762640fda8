/*
 * Records three event types in the order they arrive: a ChangeTitleEvent as its title string, a
 * ShowRightIvEvent as its page index (an Integer), and a PinTabChangeEvent as "pin tab " plus its
 * index. Every other event is ignored.
 */
package com.norsalia.shop;

import com.norsalia.shop.beans.eventbeen.PinTabChangeEvent;
import com.norsalia.shop.events.ChangeTitleEvent;
import com.norsalia.shop.events.ShowRightIvEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** What the title bar (MainDrawerLayout) would receive: titles, page indexes and pin tab changes, in order. */
public class TitleBar {
    public final List<Object> events = new ArrayList<>();

    /**
     * EventBus delivers subtypes to an Object subscriber when event inheritance is on, so
     * filtering is done with instanceof below.
     */
    @Subscribe
    public void on(Object event) {
        if (event instanceof ChangeTitleEvent) {
            events.add(((ChangeTitleEvent) event).getTitleStr());
        } else if (event instanceof ShowRightIvEvent) {
            events.add(((ShowRightIvEvent) event).getCurrentPageIndex());
        } else if (event instanceof PinTabChangeEvent) {
            events.add("pin tab " + ((PinTabChangeEvent) event).getCurrentPageIndex());
        }
    }
}
