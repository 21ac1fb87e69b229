/*
 * Renders email bodies from Velocity templates. The value map is copied into a VelocityContext,
 * the named template is fetched from one shared VelocityEngine, and the two are merged into a
 * string. The engine is built lazily on first use from the loader, cache and log settings in
 * NotificationConstants, then reused by every later call. Any failure in loading, parsing or
 * merging reaches the caller wrapped in a NotificationException.
 */
package gov.zenleza.cmdp.service.notification.util;

import gov.zenleza.cmdp.service.notification.common.NotificationException;

import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class EmailTemplateUtility {

    /**
     * Null until the first call to getVelocityEngine, and read or written only inside that
     * synchronized method.
     */
    private static VelocityEngine velocityEngine;

    /**
     * Merges the velocity template, loaded from the classpath, with the values.
     *
     * @param valueMap - the values which needs to be merged with velocity template.
     * @param templateName - template location.
     * @return the content body of the email.
     * @throws NotificationException
     */
    public static String getEmailBodyContent(Map<String, String> valueMap, String templateName) throws NotificationException {
        try {
            VelocityContext context = new VelocityContext();
            // A null map is allowed and merges the template with an empty context.
            if (valueMap != null) {
                for (Map.Entry<String, String> entry : valueMap.entrySet()) {
                    context.put(entry.getKey(), entry.getValue());
                }
            }
            Template template = getVelocityEngine().getTemplate(templateName);
            StringWriter writer = new StringWriter();
            template.merge(context, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new NotificationException(e);
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot both build and initialise an engine.
     */
    private static synchronized VelocityEngine getVelocityEngine() {
        if (velocityEngine == null) {
            Properties properties = new Properties();
            properties.setProperty(NotificationConstants.RESOURCE_LOADER_KEY, NotificationConstants.RESOURCE_LOADER_VALUE);
            properties.setProperty(NotificationConstants.RESOURCE_LOADER_DESC_KEY, NotificationConstants.RESOURCE_LOADER_DESC_VALUE);
            properties.setProperty(NotificationConstants.RESOURCE_LOADER_CLASS_KEY, NotificationConstants.RESOURCE_LOADER_CLASS_VALUE);
            properties.setProperty(NotificationConstants.RESOURECE_LOADER_CACHE_KEY, NotificationConstants.RESOURECE_LOADER_CACHE_VALUE);
            properties.setProperty(NotificationConstants.RESOURECE_LOADER_CACHE_INTERVAL_KEY, NotificationConstants.RESOURECE_LOADER_CACHE_INTERVAL_VALUE);
            properties.setProperty(NotificationConstants.RUN_TIME_LOG, NotificationConstants.LOG_FILE_PATH);

            VelocityEngine engine = new VelocityEngine();
            engine.init(properties);
            // The field is assigned only after init succeeds. If init throws, the field stays null
            // and the next call tries again.
            velocityEngine = engine;
        }
        return velocityEngine;
    }

}
