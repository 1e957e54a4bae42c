package com.nortavo.taxwisdom.utils;

/**
 * GuideActivity 会创建它，但没有任何地方从中读取
 */
public class MemoryCacheUtils {
}
