package gov.zenleza.cmdp.service.main.util;

import gov.zenleza.cmdp.model.BaseModel;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsDTO;
import gov.zenleza.cmdp.shared.util.KeyValuePair;
import gov.zenleza.cmdp.shared.util.KeyValuePairs;

import java.beans.Introspector;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Reflection helpers for audit logs, validation messages, notification recipients and template and
 * period labels.
 */
public class ObjectUtil {

	/**
	 * This method gen retrun a name value pair String from an obejct with method getxxx();
	 * 
	 * @param obj
	 * @return
	 */
	public static String generateNVPair(Object obj) {

		if (obj == null){
			return "";
		}

		// getDeclaredMethods gives only this class's own methods, in no guaranteed order.
		// Inherited getters are left out, and field order in the result can vary.
		Method[] methods = obj.getClass().getDeclaredMethods();

		String retStr = "";

		for (Method m : methods) {

			boolean isPublicMethod = Modifier.isPublic(m.getModifiers());

			// It does not capture inherited method.
			if (isPublicMethod && m.getName().startsWith("get")) {
				try {
					// For example, getFacilityId gives facilityId, while getURL stays URL because
					// decapitalize leaves a name with two leading capitals unchanged.
					String fieldName = Introspector.decapitalize(m.getName().substring(3));

					// example of supported fileds are ="=f1=Value1, f2=Value2
					// ....."
					if ("".equals(retStr)) {
						retStr = fieldName + "="
								+ m.invoke(obj, (Object[]) null);
					} else {
						retStr = retStr + ", " + fieldName + "="
								+ m.invoke(obj, (Object[]) null);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}

		// Only do this if there is a value.
		if (!"".equals(retStr)) {
			// example of the result: "ClassName={f1=Value1, f2=Value2 .....}"
			retStr = obj.getClass().getSimpleName() + "={" + retStr + "}";
		}

		// Returns an empty string for null or for an object with no public declared getters.
		// Otherwise the form is "Name={a=1, b=2}".
		return retStr;
	}

	/**
	 * Collects the identifier fields of the model with their current values.
	 */
	public static KeyValuePairs getIdentifiers(BaseModel model)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		// Pairs follow the iteration order of getIdentifierFields(). Values become strings and
		// null stays null. A missing property throws NoSuchMethodException.
		KeyValuePairs keyValues = new KeyValuePairs();
		Iterator<String> keysIt = model.getIdentifierFields().iterator();

		while (keysIt.hasNext()) {
			String key = keysIt.next();
			Object value = PropertyUtils.getProperty(model, key);
			KeyValuePair kvPair = new KeyValuePair(key, value != null ? value
					.toString() : null);
			keyValues.add(kvPair);
		}
		return keyValues;
	}

	/**
	 * Get the list of changed properties between two java objects of the same
	 * class.
	 * 
	 * @param newBean
	 *            is the changed java object
	 * @param oldBean
	 *            is the original java object
	 * @param auditLogId
	 *            is the parent audit log entity id it is associated
	 * @param auditFields
	 *            Fields that need to be audit Id is the property, and value is
	 *            label used when persisting.
	 * @return A list of AuditLogParams DTO with oldValue, newValue of the
	 *         changed properties
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static List<AuditLogParamsDTO> getAuditLogs(
			final Object newBean, final Object oldBean, final int auditLogId,
			final Map<String, String> auditFields)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		// A null bean throws NullPointerException here. The classes must match exactly, so a
		// subclass instance is rejected.
		if (newBean.getClass() != oldBean.getClass()) {
			throw new IllegalArgumentException(
					"The beans must be from the same Class!");
		}

		// Only the keys of auditFields are compared. A key's value is the label written to the
		// log, and the property name is used when that value is null.
		Set<String> changedAttr = auditFields.keySet();
		List<AuditLogParamsDTO> changesArr = new ArrayList<AuditLogParamsDTO>();
		Iterator<String> keysIt = changedAttr.iterator();

		while (keysIt.hasNext()) {
			String key = keysIt.next();
			Object oldValue = PropertyUtils.getProperty(oldBean, key);
			Object newValue = PropertyUtils.getProperty(newBean, key);
			// Identical references, including both null, are skipped. The equals check runs both
			// ways so a null on either side still counts. For example, old null and new "A" gives
			// an entry (null, "A").
			if (oldValue != newValue
					&& (((oldValue != null && !oldValue.equals(newValue)) || (newValue != null && !newValue
							.equals(oldValue))))) {
				// The label replaces the key only after both values have been read by property
				// name.
				if (auditFields.get(key) != null) {
					key = auditFields.get(key);
				}
				AuditLogParamsDTO auditLogParams = new AuditLogParamsDTO(
						auditLogId, key,
						oldValue != null ? oldValue.toString() : null,
						newValue != null ? newValue.toString() : null);
				changesArr.add(auditLogParams);
			}
		}
		return changesArr;
	}

	/**
	 * Get the list of changed properties between two java objects of the same
	 * class.
	 * 
	 * @param newBean
	 *            is the changed java object
	 * @param oldBean
	 *            is the original java object
	 * @param auditLogId
	 *            is the parent audit log entity id it is associated
	 * @param changedAttr
	 *            A set of String which represent any attribute names that needs
	 *            to be compared for changes.
	 * @return A list of AuditLogParams DTO with oldValue, newValue of the
	 *         changed properties
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static List<AuditLogParamsDTO> getAuditLogs(
			final Object newBean, final Object oldBean, final int auditLogId,
			final Set<String> changedAttr) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {

		if (newBean.getClass() != oldBean.getClass()) {
			throw new IllegalArgumentException(
					"The beans must be from the same Class!");
		}

		// Same comparison as the map overload, but entries always carry the raw property name.
		List<AuditLogParamsDTO> changesArr = new ArrayList<AuditLogParamsDTO>();
		Iterator<String> keysIt = changedAttr.iterator();

		while (keysIt.hasNext()) {
			String key = keysIt.next();
			Object oldValue = PropertyUtils.getProperty(oldBean, key);
			Object newValue = PropertyUtils.getProperty(newBean, key);
			if (oldValue != newValue
					&& (((oldValue != null && !oldValue.equals(newValue)) || (newValue != null && !newValue
							.equals(oldValue))))) {
				AuditLogParamsDTO auditLogParams = new AuditLogParamsDTO(
						auditLogId, key,
						oldValue != null ? oldValue.toString() : null,
						newValue != null ? newValue.toString() : null);
				changesArr.add(auditLogParams);
			}
		}
		return changesArr;
	}

	/**
	 * Get the list of changed properties between two java objects of the same
	 * class. It will return the list of fields that are updated
	 * 
	 * @param newBean
	 *            is the changed java object
	 * @param oldBean
	 *            is the original java object
	 * @param changedAttr
	 *            A set of String which represent any attribute names that needs
	 *            to be compared for changes.
	 * @return A list of String of audited field names
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static List<String> getChangedFields(
			final Object newBean, final Object oldBean,
			final Set<String> changedAttr) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {

		if (newBean.getClass() != oldBean.getClass()) {
			throw new IllegalArgumentException(
					"The beans must be from the same Class!");
		}

		// Returns changed property names in the set's iteration order, with the same change rule
		// as getAuditLogs.
		List<String> changesArr = new ArrayList<String>();
		Iterator<String> keysIt = changedAttr.iterator();

		while (keysIt.hasNext()) {
			String key = keysIt.next();
			Object oldValue = PropertyUtils.getProperty(oldBean, key);
			Object newValue = PropertyUtils.getProperty(newBean, key);
			if (oldValue != newValue
					&& (((oldValue != null && !oldValue.equals(newValue)) || (newValue != null && !newValue
							.equals(oldValue))))) {
				changesArr.add(key);
			}
		}
		return changesArr;
	}

	/**
	 * Get the list of empty properties in a java object, based on the keys
	 * of a map representing the properties
	 * 
	 * @param newBean
	 *            is the java object to check
	 * @param validationAttr
	 *            A map whose keys are the attribute names that need to be
	 *            checked for empty values.
	 * @return A list of display labels (or property names when no label is
	 *         known) of the empty properties
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static List<String> getValidationLogs(
			final Object newBean,
			final Map<String, String> validationAttr) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {

		// Only the keys of validationAttr are used. Labels come from getValidationFieldMap, not
		// from this map's values.
		List<String> validationsArr = new ArrayList<String>();
        Iterator<String> keysIt = validationAttr.keySet().iterator();

        while (keysIt.hasNext()) {
                String key = keysIt.next();
                Object value = PropertyUtils.getProperty(newBean, key);

                // Only null counts as empty, so an empty string or zero passes.
                if (value == null) {
                        if (getValidationFieldMap().get(key) != null) {
                                validationsArr.add(getValidationFieldMap().get(key));
                        } else {
                                validationsArr.add(key);
                        }
                }
        }
        return validationsArr;
}
	
	/**
	 * Users without an email are skipped and duplicates are kept. A null list throws
	 * NullPointerException.
	 */
	public static String[] getUserEmailIdList(List<User> users){
		List<String> list = new ArrayList<>();
		
		for(User u : users){
			String emailId = u.getEmail();
			if(emailId!=null) {
				list.add(emailId);
			}
		}		
		return list.toArray(new String[list.size()]);
	}
	
	public static String[] getWsEmailIdList(List<Map<String, String>> listWaterSystems){
		List<String> list = new ArrayList<>();
		String emailId;
		for(Map<String, String> map : listWaterSystems){
			// Each map must hold the address under the key "email". Maps without it are skipped.
			emailId = map.get("email");
			
			if(emailId!=null) {
				list.add(emailId);
			}
		}	
		
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Matching ignores case. A null or unknown status falls back to default.vm.
	 */
	public static String getTemplateByJobStatus(String jobStatus) {
		if ("Draft with Reviewer".equalsIgnoreCase(jobStatus)) {
			return "reviewer.vm";
		} else if ("Draft with Certifier".equalsIgnoreCase(jobStatus)) {
			return "certifier.vm";
		} else if ("Rejected by State".equalsIgnoreCase(jobStatus)) {
			return "rejected.vm";
		}

		return "default.vm";
	}

	/**
	 * 1 to 12 give month abbreviations and 13 to 16 give quarters. Any other value gives an empty
	 * string.
	 */
	public static String getMonthValue(int month) {
		switch (month) {
		case 1:
			return "Jan";
		case 2:
			return "Feb";
		case 3:
			return "Mar";
		case 4:
			return "Apr";
		case 5:
			return "May";
		case 6:
			return "Jun";
		case 7:
			return "Jul";
		case 8:
			return "Aug";
		case 9:
			return "Sep";
		case 10:
			return "Oct";
		case 11:
			return "Nov";
		case 12:
			return "Dec";
		// Qurater case statements
		case 13:
			return "Q1-Jan-Mar";
		case 14:
			return "Q2-Apr-Jun";
		case 15:
			return "Q3-Jul-Sep";
		case 16:
			return "Q4-Oct-Dec";
		default:
			return "";
		}
	}
	
	/**
	 * A new map is built on every call, so callers may change it without affecting others.
	 */
	public static Map<String, String> getValidationFieldMap() {
		Map<String, String> fieldMap = new HashMap<String, String>();
		fieldMap.put("ph", "pH");
		fieldMap.put("minResidual", "Minimum Residual Measured");
		fieldMap.put("residualMeasuredName", "Type of Residual Measured");
		fieldMap.put("duration", "Duration < Minimum Residual");
		fieldMap.put("stateNotifyDt", "Date State Notified");
		fieldMap.put("temperature", "Temperature");
		fieldMap.put("disinfectConcentration", "Disinfectant Concentration (C) in mg/l");
		fieldMap.put("effDisinfectContactTime",	"Effective Disinfectant Contact Time (T)");
		fieldMap.put("minActualCt",	"CT Achieved (CT calc)");
		fieldMap.put("ct999", "CT99.9");
		fieldMap.put("sumAll", "Sum of all CTcalc/CT99.9 ratio at the first customer");
		fieldMap.put("achievedInactivation", "Achieved Inactivation?");
		fieldMap.put("firstSample",	"1st Sample");
		fieldMap.put("secondSample",	"2nd Sample");
		fieldMap.put("thirdSample", "3rd Sample");
		fieldMap.put("avgSampleSet", "Average of 3 Sample Set");
		fieldMap.put("avgSampleSetExceedMcl",	"Does 3-Sample Average Exceed Chlorite MCL (1.0 mg/L) (Y/N)?");
		fieldMap.put("analysisStartDt",	"Analysis Start Date");
		fieldMap.put("quarterlyRunningAnnualAvg",	"Quarterly Running Annual Average");
		fieldMap.put("mrdlViolation", "MRDL Violation?");
		fieldMap.put("numMeasurement", "Number of Measurements");
		fieldMap.put("noOfMsrDetectedMtDSResi",	"Number of Measurement Detected DS Residual");
		fieldMap.put("pctMtDSResiReq", "% Meeting DS Residual Requirement");
		fieldMap.put("preMonthPctMtDSResiReq", "Previous Month % Meeting DS Residual Requirement");
		fieldMap.put("monthlyAvg", "Monthly Average");
		fieldMap.put("methodId", "Method"); 
		fieldMap.put("analysisDate", "Analysis Date");
		fieldMap.put("collectionTime", "Collection Time");
		fieldMap.put("facilityId", "Facility");
		fieldMap.put("facSamplingPointId", "Sampling Point");
		fieldMap.put("numPairedSamples", "num Of Paired Samples Per Quarter");
		fieldMap.put("raaComputedQuarterly", "RAA of Monthly TOC Removal Ratios");
		fieldMap.put("raaAlternativeComplCriteria",	"RAA for Alternative Compliance Criteria");
		
		return fieldMap;
	}

}
