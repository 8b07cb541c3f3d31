/*
 * Lists the supported languages, each with the lowercase name it is matched by.
 */
package com.huawei.extension.enums;

public enum LanguageType {
    // java
    JAVA("java");

    private final String name;

    public String getName() {
        return name;
    }

    LanguageType(String name) {
        this.name = name;
    }

}
