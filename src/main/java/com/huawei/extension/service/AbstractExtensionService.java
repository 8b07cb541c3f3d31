package com.huawei.extension.service;

import com.alibaba.fastjson.JSONObject;
import com.huawei.extension.model.CommonExtractCondition;
import com.huawei.extension.model.StartUpCondition;

import org.jetbrains.annotations.NotNull;

/**
 * 基础服务接口类
 */
public interface AbstractExtensionService {
    /**
     * jar包启动回调
     *
     * @param jarStartUpCondition 回调参数
     * @return 是否启动成功
     */
    boolean doWhenJarStartUp(@NotNull StartUpCondition jarStartUpCondition);

    /**
     * 提取jar包相关配置
     *
     * @param condition 抽取配置参数
     * @return jar包相关配置
     */
    JSONObject doJarExtract(@NotNull CommonExtractCondition condition);

    /**
     * jar包销毁回调
     *
     * @param jarOffCondition 回调参数
     * @return 是否销毁成功
     */
    boolean doWhenJarDisposed(@NotNull StartUpCondition jarOffCondition);
}
