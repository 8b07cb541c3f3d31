package com.huawei.codemate.localcore.extension;

/**
 * Stand-in for the other plugin's ExtensionRequest (that plugin brings the real one): a field type
 * here, no member of it is called.
 */
public class ExtensionRequest {
}
