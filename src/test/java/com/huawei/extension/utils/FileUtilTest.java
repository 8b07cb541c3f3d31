/*
 * Checks that getCurFileType names the type of the file behind the editor's document, JAVA for
 * Main.java, and gives an empty string when the document has no file.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;

import org.junit.jupiter.api.Test;

class FileUtilTest {
    @Test
    void typeOfFileBehindDocument() {
        Project project = new Project(".");
        assertEquals("JAVA", FileUtil.getCurFileType(project, new Editor(new Document(new VirtualFile(new File("Main.java"))))));
        assertEquals("", FileUtil.getCurFileType(project, new Editor(new Document(null))));
    }
}
