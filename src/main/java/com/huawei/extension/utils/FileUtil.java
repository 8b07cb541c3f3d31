/*
 * Reports the file type name of the document open in an editor, or an empty string when that
 * document has no PSI file.
 */
package com.huawei.extension.utils;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiFile;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * file util
 */
public class FileUtil {
    /**
     * 获取当前窗口的文件类型
     *
     * @param project Project对象
     * @param editor 编辑器
     * @return String 当前文件类型
     */
    @NotNull
    public static String getCurFileType(@NotNull Project project, @NotNull Editor editor) {
        // PSI is read inside ReadAction.compute because the IDE requires read access for PSI
        // lookups from any thread.
        PsiFile psiFile = ReadAction.compute(() -> PsiDocumentManager.getInstance(project).getPsiFile(editor.getDocument()));
        if (Objects.isNull(psiFile)) {
            return "";
        }
        return psiFile.getFileType().getName();
    }

}
