package com.huawei.codemate.localcore.extension.request;

/**
 * Stand-in for the other plugin's ExtensionPostprocessRequest (that plugin brings the real one): a
 * field type here, no member of it is called.
 */
public class ExtensionPostprocessRequest {
}
