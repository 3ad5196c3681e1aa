/*
 * Static fields shared across the process: a device UUID, null until assigned, and a token.
 */
package me.meia.meiaxz.global;

import java.util.UUID;

/**
 * 保存一些全局变量
 *
 */
public class AppInfo {

    public static UUID deviceUuid;

    /**
     * token
     */
    public static String token = "";


}
