// Stand-in for Glide's Priority (renamed com.bumptech.glide.g_2).
package com.bumptech.glide;

public enum g_2 {
    IMMEDIATE
}
