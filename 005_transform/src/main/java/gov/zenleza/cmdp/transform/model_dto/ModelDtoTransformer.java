/*
 * Maps a non-null input object to a new instance of the requested class by passing it to the
 * injected Dozer mapper, and returns null for null input without calling the mapper.
 */
package gov.zenleza.cmdp.transform.model_dto;

import gov.zenleza.cmdp.transform.Transformer;

import javax.annotation.Resource;

import org.dozer.Mapper;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * A transformer used to transform between model and dto objects.
 * 
 */
@Service("modelDtoTransformer")
@Scope("singleton")
public class ModelDtoTransformer implements Transformer {
    
    /**
     * Injected by bean name, so a bean named modelDtoMapper must exist in the context.
     */
    @Resource (name = "modelDtoMapper")
    private Mapper mapper;
    
    
    /* (non-Javadoc)
     * @see gov.zenleza.cmdp.transform.Transformer#transformObject(java.lang.Object, java.lang.Class)
     */
    @Override
    public <IOBJ, OOBJ> OOBJ transformObject(IOBJ iobj, Class<OOBJ> ooc) {
        if (iobj != null) {
            //map object
            return mapper.map(iobj, ooc);
        } else {
            return null;
        }
    }
}
