/*
 * Describes one extension jar: its id, name and version; the lists of language and task types it
 * serves; where to download it; and where it sits on disk. Identity is only the id, name and
 * version triple. Two entries that differ only in URL, local path or type lists compare equal and
 * hash the same, so a set or map keeps just one of them.
 */
package com.huawei.extension.model;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Jar包信息
 */
public class JarInfo {

    private String jarId;

    private String jarName;

    private String jarVersion;

    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes through
     * either reference are shared.
     */
    private List<String> lanType;

    private List<String> taskType;

    private String downloadUrl;

    /**
     * 本地Jar包的路径
     */
    private String localPath;

    /**
     * jar包文件名，任一字段为空时返回空字符串
     * @return String
     */
    public String getJarFileName() {
        // Blank covers null, empty and whitespace-only. For id "a1", name "fmt" and version "1.0"
        // the result is "a1-fmt-1.0.jar", but a missing version gives "" instead of a partial
        // name.
        if (StringUtils.isAnyBlank(jarId, jarName, jarVersion)) {
            return "";
        }
        return jarId + "-" + jarName + "-" + jarVersion + ".jar";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a plain
        // JarInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JarInfo jarInfo = (JarInfo) o;
        return Objects.equals(jarId, jarInfo.jarId) && Objects.equals(jarName, jarInfo.jarName) && Objects.equals(
                jarVersion, jarInfo.jarVersion);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps equal objects in the same hash bucket.
        return Objects.hash(jarId, jarName, jarVersion);
    }

    public String getJarId() {
        return jarId;
    }

    public String getJarName() {
        return jarName;
    }

    public String getJarVersion() {
        return jarVersion;
    }

    public List<String> getLanType() {
        return lanType;
    }

    public List<String> getTaskType() {
        return taskType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setJarId(String jarId) {
        this.jarId = jarId;
    }

    public void setJarName(String jarName) {
        this.jarName = jarName;
    }

    public void setJarVersion(String jarVersion) {
        this.jarVersion = jarVersion;
    }

    public void setLanType(List<String> lanType) {
        this.lanType = lanType;
    }

    public void setTaskType(List<String> taskType) {
        this.taskType = taskType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
