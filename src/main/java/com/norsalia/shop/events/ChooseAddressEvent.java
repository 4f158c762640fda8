/*
 * Event that hands the chosen AddressItemBean to its subscribers; the bean is set once in the
 * constructor and only read after.
 */
package com.norsalia.shop.events;

import com.norsalia.shop.beans.AddressItemBean;

/**
 * 地图选择的地址
 */
public class ChooseAddressEvent {
    private AddressItemBean baseAddressBean;

    public ChooseAddressEvent(AddressItemBean baseAddressBean) {
        this.baseAddressBean = baseAddressBean;
    }

    public AddressItemBean getBaseAddressBean() {
        return baseAddressBean;
    }
}
