package gov.zenleza.cmdp.model.util;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Utility class for object-level helper functions.
 * 
 * 
 */
public class ObjectUtil {

    /**
     * Generates a name-value pair string of the object properties. Values are determined by calling the property getters.
     * 
     * @param obj
     * @return a name-value string (or empty string if object is null)
     */
    public static String generateNVPair(Object obj) {
	if (obj == null) {
	    return "";
	}

	// Only methods declared on this class are read, so inherited getters are left out. The
	// platform does not fix the order of these methods, so the pair order can vary.
	Method[] methods = obj.getClass().getDeclaredMethods();
	String retStr = "";

	for (Method m : methods) {
	    boolean isPublic = Modifier.isPublic(m.getModifiers());
	    if (isPublic && m.getName().startsWith("get")) {
		try {
		    String fieldName = Introspector.decapitalize(m.getName().substring(3));
		    if ("".equals(retStr)) {
			// A getter that needs arguments or throws is skipped, because the exception is raised
			// before its pair is added. A null value prints as "null".
			retStr = fieldName + "=" + m.invoke(obj, (Object[]) null);
		    } else {
			retStr = retStr + ", " + fieldName + "=" + m.invoke(obj, (Object[]) null);
		    }
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
	    }
	}

	if (!"".equals(retStr)) {
	    // Example: a class Log whose only getter, getJobId, returns 5 yields Log={jobId=5}. With
	    // no public getters the result stays empty rather than Log={}.
	    retStr = obj.getClass().getSimpleName() + "={" + retStr + "}";
	}

	return retStr;
    }
}
