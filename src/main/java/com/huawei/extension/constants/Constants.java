/*
 * Holds shared constants: the two plugin display names and ids, and a set of folder paths under
 * the user's home directory. Interface fields are implicitly static final, so every path here is
 * computed once, when the interface is first initialized, and each later path is built by
 * appending to the one before it.
 */
package com.huawei.extension.constants;

import com.huawei.extension.utils.ExtensionUtil;

import java.io.File;

public interface Constants {
    String PROMPT_MASTER_PLUGIN_NAME = "PromptMaster";

    String CODE_MATE_PLUGIN_NAME = "CodeMate";

    String PROMPT_MASTER_PLUGIN_ID = "com.huawei.common.promptmaster.java";

    String CODE_MATE_PLUGIN_ID = "com.huawei.codebot.java.push.codeelf";

    /**
     * Read from the JVM system properties at initialization; later changes to that property are
     * not seen here.
     */
    String USER_HOME_PATH = System.getProperties().getProperty("user.home");

    String PLUGIN_HOME_PATH = USER_HOME_PATH + File.separator + ".promptMaster";

    /**
     * The folder name is the IDE name, one space, then the IDE version, as ExtensionUtil returns
     * them at initialization, so each IDE name and version pair gets its own subfolder.
     */
    String PLUGIN_IDEA_HOME_PATH = PLUGIN_HOME_PATH + File.separator + ExtensionUtil.getIdeaName() + " "
            + ExtensionUtil.getIdeaVersion();

    String JAR_HOME_PATH = PLUGIN_IDEA_HOME_PATH + File.separator + "JarPackage";

    String PLUGIN_PACKAGE_HOME_PATH = PLUGIN_IDEA_HOME_PATH + File.separator + "PluginPackage";

    String URL_FILE_HEAD = "file:";

    String LANGUAGE_JAVA = "java";
}
