package gov.zenleza.cmdp.transform.util;

import gov.zenleza.cmdp.transform.Transformer;

import java.util.LinkedList;
import java.util.List;

/**
 * Utility class intended for supporting Transformer classes
 *
 */
public class TransformerUtil {

    /**
     * Transfers list of objects of one class to the list of objects of another class.
     * 
     * @param source list of objects to be transferred.
     * @param targetObjClass target class object be transferred to. 
     * @param transformer transformer instance.  
     * @param <S> source object class.
     * @param <T> target object class.  
     * @return transferred object list. Returns null if source or targetObjClass is null.
     */
    public static <S, T> List<T> transformList(List<S> source, Class<T> targetObjClass, Transformer transformer) {
        //check input parameters
        if (source == null || targetObjClass == null) {
            // An empty source gives an empty list, not null.
            return null;
        }
        // The result keeps the source's order and size. A null element becomes whatever the
        // transformer returns for null, which is null for ModelDtoTransformer.
        List<T> target = new LinkedList<T>();
        for (S s : source) {
            T t = transformer.transformObject(s, targetObjClass);
            target.add(t);
        }
        return target;
    }
}
