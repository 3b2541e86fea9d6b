// Stand-in for com.mcxiaoke.bus's @BusReceiver: marks a one-parameter method that Bus.post delivers events to.
package com.mcxiaoke.bus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation has no mode element; the library's version lets a receiver choose the posting
 * thread, the main thread or a background thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BusReceiver {
}
