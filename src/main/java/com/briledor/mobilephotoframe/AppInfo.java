/*
 * Holds one entry of the remote app list: name, logo URL and link.
 */
package com.briledor.mobilephotoframe;

public final class AppInfo {
    String name;
    String logoUrl;
    String link;
}
