/*
 * Builds a debug string such as "Name{a=1, b=x}" from an object's public getters, using
 * reflection. It returns an empty string for null or when no getter yields a pair.
 */
package gov.zenleza.cmdp.persist.util;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ObjectUtil {

	public static String generateNVPair(Object obj) {

		if (obj == null) {
			return "";
		}

		// Only methods declared on the class itself are used, not inherited ones, and their order
		// is not fixed.
		Method methods[] = obj.getClass().getDeclaredMethods();
		String retStr = "";

		for (Method m : methods) {
			boolean aaa = Modifier.isPublic(m.getModifiers());
			if (aaa && m.getName().startsWith("get")) {
				try {
					String fieldName = Introspector.decapitalize(m.getName().substring(3));

					if ("".equals(retStr)) {
						retStr = fieldName + "=" + m.invoke(obj, (Object[])null);
					} else {
						retStr = retStr + ", " + fieldName + "=" + m.invoke(obj, (Object[])null);
					}
				}
				catch (Exception ex) {
					// A getter that needs arguments or throws is printed and then left out.
					ex.printStackTrace();
				}
			}
		}

		if (!"".equals(retStr)) {
			retStr = obj.getClass().getSimpleName() + "{" + retStr + "}";
		}

		return retStr;
	}
}
