package com.huawei.extension.model;

/**
 * 路由信息
 */
public class RouteInfo {
}
