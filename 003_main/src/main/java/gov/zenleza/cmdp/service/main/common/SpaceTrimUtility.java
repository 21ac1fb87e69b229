/*
 * Trims the String values returned by an object's public no-argument getters, inherited ones
 * included, and writes them back through matching setXxx(String) setters; a null object is
 * ignored.
 */
package gov.zenleza.cmdp.service.main.common;

import java.lang.reflect.Method;

public class SpaceTrimUtility {
	
	public static void trimAll(Object obj) {		
		if(obj==null)
			return;
		Class clazz = obj.getClass();
		Method[] methods = clazz.getMethods();
		final Class[] SETTER_ARGS = { String.class };
		final Object[] SETTER_VAL = new Object[1];
		final String SET = "set";
		final String GET = "get";
		final String SPACE = " ";
		final String TAB = "\t";
		for(Method m:methods) {
			try {
				String name = m.getName();
				if(name.length()>GET.length()&&name.indexOf(GET)==0 && m.getReturnType().equals(String.class) 
						&& m.getParameterTypes().length==0) {
					String v = (String)m.invoke(obj);
					// Only values holding a space or tab are rewritten, so text padded only with
					// newlines stays as it is; a missing setter throws NoSuchMethodException,
					// which the catch prints before the loop goes on.
					if(v!=null && (v.contains(SPACE)||v.contains(TAB))) {						
						Method setter = clazz.getMethod(SET+name.substring(GET.length()), SETTER_ARGS);
						if(setter!=null) {
							SETTER_VAL[0] = v.trim();
							setter.invoke(obj, SETTER_VAL);
						}						
					}
				}				
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}		
	}

}
