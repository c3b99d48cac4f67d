// Stand-in for RxGalleryFinal's image loader choice.
package cn.finalteam.rxgalleryfinal.imageloader;

/**
 * 选择器使用的图片加载库
 */
public enum ImageLoaderType {
    GLIDE
}
