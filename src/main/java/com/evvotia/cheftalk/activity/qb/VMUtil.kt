/*
 * Walks from the owner's runtime class up through its superclasses. At the first generic
 * superclass that has a concrete BaseViewModel subclass as a type argument, it builds that class
 * with its no-argument constructor. Type-variable arguments are skipped, and a missing constructor
 * makes the reflective call throw.
 */
package com.evvotia.cheftalk.activity.qb

import java.lang.reflect.ParameterizedType

/**
 * Finds the view model class a page names as its type argument (QBaseActivity<XxxViewModel>,
 * QBaseFragment<XxxViewModel>, …) and makes an instance of it. Null when no BaseViewModel type
 * argument is found.
 */
object VMUtil {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VM> getVM(owner: Any): VM? {
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) {
                        return arg.getDeclaredConstructor().newInstance() as VM
                    }
                }
            }
            cls = cls.superclass
        }
        return null
    }
}
