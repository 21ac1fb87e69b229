package gov.zenleza.cmdp.transform;

/**
 * A generic object transformer.
 * 
 * 
 */
public interface Transformer {

    /**
     * Translate one object to another.
     * 
     * @param iobj input object.
     * @param ooc target(output object) class.
     * @return transformed (output) object.
     */
    public <IOBJ, OOBJ> OOBJ transformObject(IOBJ iobj, Class<OOBJ> ooc);
}
