/*
 * Declares a class with no fields, no methods and only the default constructor.
 */
package com.norsalia.shop.beans.eventbeen;

public class MytOrderClick {
}
