// Stand-in for com.bumptech.glide.Priority.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE
}
