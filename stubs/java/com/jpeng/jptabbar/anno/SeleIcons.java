/*
 * Stand-in for JPTabBar (no registry serves it): marks the host's array of the selected icons of the tabs.
 * The callers also pass that array to JPTabBar's setter, which is what builds the tabs.
 */
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SeleIcons {
}
