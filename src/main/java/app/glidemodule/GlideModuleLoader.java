/*
 * Creates a GlideModule from a fully qualified class name. It resolves the class, invokes its
 * no-argument constructor reflectively and checks that the new object is a GlideModule. Every
 * failure surfaces as an unchecked exception, never as a null result.
 */
package app.glidemodule;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/** Used internally to construct instances of {@link GlideModule}. */
@Deprecated
public final class GlideModuleLoader {

  public static GlideModule loadModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      // reportInstantiationFailure always throws, so the AssertionError after it in each catch is
      // never reached; it only ends the branch so that module counts as assigned below.
      reportInstantiationFailure(clazz, e);
      throw new AssertionError();
    } catch (IllegalAccessException e) {
      reportInstantiationFailure(clazz, e);
      throw new AssertionError();
    } catch (NoSuchMethodException e) {
      reportInstantiationFailure(clazz, e);
      throw new AssertionError();
    } catch (InvocationTargetException e) {
      reportInstantiationFailure(clazz, e);
      throw new AssertionError();
    }

    // A class that is found and constructs without error but does not implement GlideModule is
    // rejected here, with the object's toString in the message.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (GlideModule) module;
  }

  public static void reportInstantiationFailure(Class<?> clazz, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
