/*
 * Reflection and color helpers used by the base classes.
 */
package com.jallenia.base.ext

import android.graphics.Color
import java.lang.reflect.ParameterizedType

/**
 * 取 obj 所在类（或最近一个带泛型的父类）的第一个泛型参数的类；参数本身带泛型时取其原始类
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    var clazz: Class<*> = obj.javaClass
    // If no ancestor is parameterized, the walk reaches Object, whose superclass is null, and
    // throws.
    while (clazz.genericSuperclass !is ParameterizedType) clazz = clazz.superclass
    val type = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    // For MainActivity the argument is BaseViewModel<*>, a parameterized type, so its raw class
    // BaseViewModel is returned.
    return (if (type is ParameterizedType) type.rawType else type) as Class<T>
}

/**
 * "#RRGGBB" / "#AARRGGBB" 转颜色值
 */
fun getStringColor(color: String): Int = Color.parseColor(color)
