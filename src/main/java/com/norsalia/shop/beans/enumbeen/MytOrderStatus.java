/*
 * Lists ten order states as plain constants, with no codes or labels attached.
 */
package com.norsalia.shop.beans.enumbeen;

public enum MytOrderStatus {
    PENDING, GRABBED, PICKUP, DELIVERING, DONE, CANCEL, BACK, TRANSFER, RIDER_CANCEL, CREATE_FAILED
}
