/*
 * Holds property names and values for configuring a Velocity template engine, so that templates
 * load from the classpath, are cached and rechecked, and the engine logs to a fixed file.
 */
package gov.zenleza.cmdp.service.notification.util;

public class NotificationConstants {

    /**
     * Each KEY constant pairs with the VALUE constant below it, and these three pairs choose the
     * classpath loader by name, description and implementing class.
     */
    public static final String RESOURCE_LOADER_KEY = "resource.loader";
    public static final String RESOURCE_LOADER_VALUE = "class";
    public static final String RESOURCE_LOADER_DESC_KEY = "class.resource.loader.description";
    public static final String RESOURCE_LOADER_DESC_VALUE = "Velocity Classpath Resource Loader";
    public static final String RESOURCE_LOADER_CLASS_KEY = "class.resource.loader.class";
    public static final String RESOURCE_LOADER_CLASS_VALUE = "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader";
    
    public static final String RESOURECE_LOADER_CACHE_KEY = "file.resource.loader.cache";
    public static final String RESOURECE_LOADER_CACHE_VALUE = "true";
    public static final String RESOURECE_LOADER_CACHE_INTERVAL_KEY = "file.resource.loader.modificationCheckInterval";
    public static final String RESOURECE_LOADER_CACHE_INTERVAL_VALUE = "60";
    
    /**
     * The path starts with a slash, so it is absolute rather than relative to the working
     * directory.
     */
    public static final String RUN_TIME_LOG = "runtime.log";
    public static final String LOG_FILE_PATH = "/logs/cmdp-velocity.log";

}
