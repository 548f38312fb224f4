// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.entity;

/** A county. */
public class County extends Area {
}
