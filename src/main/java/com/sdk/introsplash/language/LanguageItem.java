/*
 * Holds one picker entry in immutable fields. flag is a drawable resource id, and LanguageAdapter
 * compares code with the device language, ignoring case.
 */
package com.sdk.introsplash.language;

/**
 * One language of the picker: its flag drawable, its name and its code.
 */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
