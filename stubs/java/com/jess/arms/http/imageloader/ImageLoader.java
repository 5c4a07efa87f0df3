// Stands in for MVPArms' ImageLoader. The app only has it injected and never loads through it (it uses Glide directly).
package com.jess.arms.http.imageloader;

/**
 * There is no loadImage or clear here, unlike MVPArms' ImageLoader.
 */
public class ImageLoader {
    public ImageLoader() {
    }
}
