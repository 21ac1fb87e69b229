/*
 * Holds the fixed values the service shares: job status labels, reference category keys and codes,
 * validation message texts, role codes, display names and rank numbers, field length limits, date
 * and time formats, and a few template and field-name keys. Every member is a public static final
 * field and no method is declared, so the class keeps no changing state and needs no call order.
 * Fields set from String or int literals are compile-time constants, so Java copies their values
 * into each class that reads them, and changing one means recompiling those readers. The
 * FastDateFormat, BigDecimal and boxed Integer or Long fields are built once when the class is
 * initialised, and readers share those objects by reference.
 */
package gov.zenleza.cmdp.service.main.common;

import java.math.BigDecimal;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * All members are static and reached through the class name. The class declares no constructor, so
 * Java supplies a public no-argument one, but an instance adds nothing because no instance member
 * exists.
 */
public class Constants {
  
  /*
   * Main Constants
   */
  
  public static final String SUCCESS = "Successfully process the request.";
  /**
   * JOB_CAT holds the category key. The labels that follow are full display phrases with spaces
   * and capitals, not short codes, so any comparison against them must match the text exactly,
   * including spacing and case.
   */
  public static final String JOB_CAT = "JOB_STATUS";
  /**
   * The eight JOB_STATUS_* labels here run from validation through the three draft stages to
   * submission and state acceptance or rejection. INVALID_JOB_STATUS_DEMOTE_DRAFT and
   * INVALID_JOB_STATUS_REJECTED further down describe moves between these stages in words.
   */
  public static final String JOB_STATUS_VALIDATION = "Validation In Progress";
  public static final String JOB_STATUS_DRAFT = "Draft with Preparer";
  public static final String JOB_STATUS_REVIEW = "Draft with Reviewer";
  public static final String JOB_STATUS_CERTIFY = "Draft with Certifier";
  /**
   * The field name says signed, but the value is the word Submitted.
   * INVALID_JOB_STATUS_NOT_SUBMITTED further down uses that same word, so go by the value when
   * matching text.
   */
  public static final String JOB_STATUS_SIGNED = "Submitted";
  public static final String JOB_STATUS_ACCEPTED = "Accepted by State";
  public static final String JOB_STATUS_REJECTED = "Rejected by State";
  public static final String JOB_STATUS_VALIDATION_FAILED = "Validation Failed";
  /**
   * The two file outcome labels differ only in their last words, No Errors against With Errors, so
   * a prefix match on "File Accepted" cannot tell them apart.
   */
  public static final String JOB_FVS_NO_ERROS = "File Accepted No Errors";
  public static final String JOB_FVS_ERRORS = "File Accepted With Errors";
  
  /**
   * These sample category labels are display text. REF_CD_SAMPLE_CAT_COMPOSITE holds the same
   * string as REF_CD_COMPOSITE_DATA below, so equals on the value alone cannot show which constant
   * it came from.
   */
  public static final String REF_CD_SAMPLE_CAT_MICRO = "Microbial";
  public static final String REF_CD_SAMPLE_CAT_CHEM_RAD = "Chem/Radionuclides";
  public static final String REF_CD_SAMPLE_CAT_MICRO_CRYPTO = "Cryptosporidium";
  public static final String REF_CD_SAMPLE_CAT_COMPOSITE = "Composite";
  public static final String REF_CD_SAMPLE_FIELD_RESULT_PARAMETER = "Parameter";
  /**
   * Unlike the labels above, these four are camelCase keys with no spaces. The Micro and Chem keys
   * line up by name with the Microbial and Chem/Radionuclides categories, and the Measure and
   * Field keys with the measure and field-result reference categories.
   */
  public static final String SAMPLE_RESULT_MICRO = "sampleResultMicro";
  public static final String SAMPLE_RESULT_MEASURE = "sampleResultMeasure";
  public static final String SAMPLE_RESULT_FIELD = "sampleResultField";
  public static final String SAMPLE_RESULT_CHEM = "sampleResultChem";
  
  
  
  /**
   * These eleven operational data category labels run through the TTHM and HAA5 entry. Several
   * contain slashes, parentheses or "and", so they must be matched as whole strings and not split
   * on punctuation.
   */
  public static final String REF_CD_OPERATION_DATA_CAT_CFE = "Turbidity CFE";
  public static final String REF_CD_OPERATION_DATA_CAT_IFE = "Turbidity IFE";
  public static final String REF_CD_OPERATION_DATA_CAT_CPE = "CPE Reporting";
  public static final String REF_CD_OPERATION_DATA_CAT_CDC = "Chlorine Dioxide and Chlorite";
  public static final String REF_CD_OPERATION_DATA_CAT_CCP = "Chlorine and Chloramines Entering DS";
  public static final String REF_CD_OPERATION_DATA_CAT_CCM = "Chlorine and Chloramines in DS";
  public static final String REF_CD_OPERATION_DATA_CAT_LCR = "LCR WQP";
  public static final String REF_CD_OPERATION_DATA_CAT_TOC = "Total Organic Carbon";
  public static final String REF_CD_OPERATION_DATA_CAT_GST = "Generic Sample Type";
  public static final String REF_CD_OPERATION_DATA_CAT_BROMATE = "Ozone Treatment (Bromate)";
  public static final String REF_CD_OPERATION_DATA_CAT_TTHM_HAAS = "TTHM and HAA5";
  /**
   * The text Operational is also held by SAMPLE_CAT_OP_DATA further down, and Composite is also
   * held by REF_CD_SAMPLE_CAT_COMPOSITE, so each pair gives identical strings under two names.
   */
  public static final String REF_CD_OPERATION_DATA = "Operational";
  public static final String REF_CD_COMPOSITE_DATA = "Composite";
  
  
  /**
   * These are single-letter data quality codes.
   * INVALID_REJECT_REASON_IS_REQUIRED_WHEN_DATA_QUALITY_IS_REJECTED below spells the rejected case
   * out in words, while the code itself is just R.
   */
  public static final String REF_CD_SAMPLE_RESULT_DATA_ACCEPTED = "A";
  public static final String REF_CD_SAMPLE_RESULT_DATA_REJECTED = "R";
  
  /**
   * These three sample types are the same three listed in INVALID_ORIGINAL_SAMPLE_ID_REQ, the
   * message that demands an original sample id for Repeat, Triggered or Confirmation samples.
   */
  public static final String REF_CD_SAMPLE_TYPE_REPEAT = "Repeat";
  public static final String REF_CD_SAMPLE_TYPE_TRIGGERED = "Triggered";
  public static final String REF_CD_SAMPLE_TYPE_CONFIRMATION = "Confirmation";
  
  /*
   * Reference Categories
   */
  
  public static final String REF_CAT_SAMPLE_CATEGORY = "SAMPLE_CATEGORY";
  /**
   * Each REF_CAT_* value is the stored category key, and the value does not always copy the field
   * name. For example, REF_CAT_LE_GOVT_AGENCY_TYPE holds LE_GOV_AGENCY_TYPE and
   * REF_CAT_LE_IND_SALUTATION holds LE_SALUTATION, so search by value when tracing a key.
   */
  public static final String REF_CAT_SAMPLE_FIELD_RESULT_PARAM = "SAMPLE_FIELD_RESULT_PARAM";
  public static final String REF_CAT_SAMPLE_FIELD_RESULT_PARAM_UOM =
      "SAMPLE_FIELD_RESULT_PARAM_UOM";
  public static final String REF_CAT_SAMPLE_PURPOSE = "SAMPLE_PURPOSE";
  public static final String REF_CAT_SAMPLE_REJECT_REASON = "SAMPLE_REJECT_REASON";
  public static final String REF_CAT_SAMPLE_REPEAT_LOCATION = "SAMPLE_REPEAT_LOCATION";
  public static final String REF_CAT_SAMPLE_RESULT_CHEM_UOM = "SAMPLE_RESULT_CHEM_UOM";
  public static final String REF_CAT_SAMPLE_RESULT_DATA_QUALITY = "SAMPLE_RESULT_DATA_QUALITY";
  public static final String REF_CAT_SAMPLE_RESULT_INTERFERENCE = "SAMPLE_RESULT_INTERFERENCE";
  public static final String REF_CAT_SAMPLE_RESULT_MEASURE = "SAMPLE_RESULT_MEASURE";
  public static final String REF_CAT_SAMPLE_RESULT_MEASURE_UOM = "SAMPLE_RESULT_MEASURE_UOM";
  public static final String REF_CAT_SAMPLE_RESULT_REJECT_REASON = "SAMPLE_RESULT_REJECT_REASON";
  public static final String REF_CAT_SAMPLE_RESULT_TYPE = "SAMPLE_RESULT_TYPE";
  public static final String REF_CAT_SAMPLE_RESULT_VOLUME = "SAMPLE_RESULT_VOLUME";
  public static final String REF_CAT_SAMPLE_RESULT_VOL_ASSAYED = "SAMPLE_RESULT_VOL_ASSAYED";
  public static final String REF_CAT_SAMPLE_RESULT_MICRO_SOURCE_TYPE = "SAMPLE_RESULT_MICRO_SOURCE_TYPE";
  public static final String REF_CAT_SAMPLE_SUMM_CATEGORY = "SAMPLE_SUMM_CATEGORY";
  public static final String REF_CAT_SAMPLE_SUMM_LC_UOM = "SAMPLE_SUMM_LC_UOM";
  public static final String REF_CAT_SAMPLE_TYPE = "SAMPLE_TYPE";
  public static final String REF_CAT_SAMPLE_TYPE_CRYPTO = "SAMPLE_TYPE_CRYPTO";
  public static final String REF_CAT_SAMPLE_VOLUME = "SAMPLE_VOLUME";
  public static final String REF_CAT_FAC_MEASURE_UOM = "FAC_MEASURE_UOM";
  public static final String REF_CAT_OD_CHLORAMINE_OPERATIONAL_STATUS = "OD_CHLORAMINE_OPERATIONAL_STATUS";
  public static final String REF_CAT_OD_CHLORINE_RESIDUAL_MEASURE = "OD_CHLORINE_RESIDUAL_MEASURE";
  public static final String REF_CAT_OD_CHLORINE_WATER_SOURCE = "OD_CHLORINE_WATER_SOURCE";
  public static final String REF_CAT_OD_IFE_INDIVIDUAL_EVENT = "OD_IFE_INDIVIDUAL_EVENT";
  /**
   * The LT and GT variants both extend REF_CAT_OD_IFE_INDIVIDUAL_EVENT with a spelled-out suffix.
   * Each is therefore a separate key string and shares only a prefix with the base category.
   */
  public static final String REF_CAT_OD_IFE_INDIVIDUAL_EVENT_LT = "OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000";
  public static final String REF_CAT_OD_IFE_INDIVIDUAL_EVENT_GT = "OD_IFE_INDIVIDUAL_EVENT_GREATER_THAN_10000";
  
  /**
   * These two unit-of-measure keys sit apart from REF_CAT_FAC_MEASURE_UOM and the SAMPLE_* UOM
   * keys above, so each area looks up its own unit list.
   */
  public static final String REF_CAT_OD_TTHMHAA5_MEASURE_UOM = "OD_TTHMHAA5_MEASURE_UOM";
  public static final String REF_CAT_OD_LCRWPQ_MEASURE_UOM = "OD_LCRWPQ_MEASURE_UOM";

  
  
  
  /**
   * These legal entity keys all start with LE_, except the government agency and salutation keys,
   * whose values shorten or drop parts of their field names.
   */
  public static final String REF_CAT_LE_CATEGORY = "LE_CATEGORY";
  public static final String REF_CAT_LE_STATUS = "LE_STATUS";
  public static final String REF_CAT_LE_ORG_TYPE = "LE_ORG_TYPE";
  public static final String REF_CAT_LE_GOVT_AGENCY_TYPE = "LE_GOV_AGENCY_TYPE";
  public static final String REF_CAT_LE_IND_SALUTATION = "LE_SALUTATION";
  public static final String REF_CAT_LE_ADDRESS_TYPE = "LE_ADDRESS_TYPE";
  
  /**
   * The geographic keys have no LE_ prefix. The LE_ADDRESS_TYPE key above is separate from them.
   */
  public static final String REF_CAT_STATE_PROVINCE = "STATE_PROVINCE";
  public static final String REF_CAT_US_CITY = "US_CITY";
  public static final String REF_CAT_COUNTRY = "COUNTRY";
  
  public static final String REF_CAT_LE_PHONE_TYPE = "LE_PHONE_TYPE";
  public static final String REF_CAT_LE_EMAIL_TYPE = "LE_EMAIL_TYPE";
  
  
  /**
   * Several water system and facility keys differ from their field names.
   * REF_CAT_WS_ACTIVITY_STATUS holds WATER_SYSTEM_ACTIVITY_STATUS, REF_CAT_WS_OWNER_TYPE holds
   * OWNER_TYPE, REF_CAT_WS_FED_WATER_SRC_TYPE holds FEDERAL_WATER_SOURCE_TYPE and
   * REF_CAT_FACILITY_WATER_SOURCE_TYPE holds WATER_SOURCE_TYPE.
   */
  public static final String REF_CAT_WS_ACTIVITY_STATUS = "WATER_SYSTEM_ACTIVITY_STATUS";
  public static final String REF_CAT_WS_OWNER_TYPE = "OWNER_TYPE";
  public static final String REF_CAT_WS_STATE_TYPE = "WS_STATE_TYPE";
  public static final String REF_CAT_WS_STATE_WATER_SRC_TYPE = "WS_STATE_WATER_SRC_TYPE";
  public static final String REF_CAT_WS_FED_WATER_SRC_TYPE = "FEDERAL_WATER_SOURCE_TYPE";
  public static final String REF_CAT_FACILITY_TYPE = "FACILITY_TYPE";
  public static final String REF_CAT_FACILITY_CATEGORY = "FACILITY_CATEGORY";
  public static final String REF_CAT_FACILITY_AVAILABILITY = "FACILITY_AVAILABILITY";
  public static final String REF_CAT_FACILITY_ACTIVITY_STATUS = "FACILITY_ACTIVITY_STATUS";
  public static final String REF_CAT_FACILITY_WATER_SOURCE_TYPE = "WATER_SOURCE_TYPE";
  public static final String REF_CAT_FACILITY_SOURCE_TREATMENT_STATUS =
      "FACILITY_SOURCE_TREATMENT_STATUS";
  
  /**
   * The WS_ in the field name does not appear in the value; the stored key is plain CONTACT_TYPE.
   */
  public static final String REF_CAT_WS_CONTACT_TYPE = "CONTACT_TYPE";
  
  public static final String REF_CAT_SMP_PNT_WATERTREAT_STAT = "SMP_PNT_WATERTREAT_STAT";
  public static final String REF_CAT_SAMPLING_POINT_ACTIVITY_STATUS =
      "SAMPLING_POINT_ACTIVITY_STATUS";
  public static final String REF_CAT_SAMPLING_POINT_TYPE = "SAMPLING_POINT_TYPE";
  
  public static final String REF_CAT_POPULATION_TYPE = "POPULATION_TYPE";
  
  /**
   * These codes are lowercase with no separators, unlike the uppercase category keys. The 10k in
   * each matches the 10000 in the IFE individual event keys above.
   */
  public static final String REF_CD_OD_COMBINED_POP_SERVED_LT = "lessthan10k";
  public static final String REF_CD_OD_COMBINED_POP_SERVED_GT = "morethan10k";
  
  /**
   * INVALID_FACILITY_CATEGORY_FOR_OTHER, FOR_SOURCE and FOR_TREATMENT below quote these same
   * single letters O, S and T. The letter O is also held by REF_CD_LE_CATEGORY_ORGANIZATION and
   * NOT_REPORTING_LT2, so the bare value does not identify its field.
   */
  public static final String REF_CD_FACILITY_CATEGORY_OTHER = "O";
  public static final String REF_CD_FACILITY_CATEGORY_SOURCE = "S";
  public static final String REF_CD_FACILITY_CATEGORY_TREATMENT = "T";
  
  /**
   * INVALID_WS_CONTACT_ADMIN_PRIM_ONLY below quotes this same AC code in its text.
   */
  public static final String REF_CD_WS_CONTACT_TYPE_ADMIN_PRIMARY = "AC";
  
  public static final String REF_CAT_VIOLATION_TYPE = "VIOLATION_TYPE";

  /*
   * Invalid Messages
   */
  public static final String INVALID_REQUIRED_FIELD = " is required.";
  /**
   * The invalid-message block that starts above holds the user-facing texts. Most are full
   * sentences ending in a period, so they can be shown without added punctuation.
   */
  public static final String INVALID_AGENCY_RECIEVED_DT_REQ =
      "Agency Received Date is required.";
  
  /**
   * The first two job messages speak of missing privileges, not of an unknown id, even though
   * their names mention status.
   */
  public static final String INVALID_JOB_ID = "Invalid Job Id.";
  public static final String INVALID_JOB_MUST_BE_VALID_STATUS_FOR_CHANGE =
      "User does not have the priveleges to make changes to this Job.";
  public static final String INVALID_JOB_STATUS_FOR_DELETE =
      "User does not have the priveleges to remove this Job.";
  /**
   * Required-field messages come as "X is required." and are separate from the matching "Invalid
   * X." messages. Keeping both lets an empty value and a wrong value give different texts.
   */
  public static final String INVALID_JOB_ID_IS_REQUIRED = "Job Id is required.";
  public static final String INVALID_WATER_SYSTEM_ID = "Invalid Water System Id.";
  public static final String INVALID_WATER_SYSTEM_ID_REQUIRED = "Water System Id is required.";
  public static final String INVALID_FACILITY_ID = "Invalid Facility Id.";
  public static final String INVALID_FACILILTY_ID_REQUIRED = "Facility Id is required.";
  public static final String INVALID_FACILITY_SAMPLING_POINT_ID =
      "Invalid Facility Sampling Point Id.";
  public static final String INVALID_FACILILTY_SAMPLING_POINT_REQUIRED =
      "Facility Sampling Point Id is required.";
  public static final String INVALID_LAB_ID = "Invalid Lab Id.";
  public static final String INVALID_LAB_ID_REQUIRED = "Lab Id is required.";
  /**
   * This text states that the lab id must be numeric, which is a stricter rule than the plain
   * invalid-id message above it.
   */
  public static final String INVALID_LAB_ID_NOT_NUMERIC = "Lab Id of Lab must be numeric.";
  public static final String INVALID_REPEAT_LOCATION = "Invalid Repeat Location.";
  public static final String INVALID_SAMPLE_CATEGORY = "Invalid Sample Category.";
  public static final String INVALID_SAMPLE_CATEGORY_REQUIRED = "Sample Category is required.";
  public static final String INVALID_SAMPLE_REJECT_REASON = "Invalid Sample Reject Reason.";
  public static final String INVALID_SAMPLE_TYPE_REASON = "Invalid Sample Type Reason.";
  public static final String INVALID_VOLUME = "Invalid Volume Id.";
  public static final String INVALID_INTERFERENCED_ID = "Invalid Interferenced Id.";
  public static final String INVALID_TYPE_ID = "Invalid Type Id.";
  public static final String INVALID_PARAMETER_ID = "Invalid Parameter Id.";
  public static final String INVALID_PARAMETER_ID_REQUIRED = "Parameter Id is required.";
  public static final String INVALID_MEASURE_ID = "Invalid Measure Id.";
  public static final String INVALID_MEASURE_ID_REQUIRED = "Measure Id is required.";
  public static final String INVALID_UOM_ID = "Invalid UOM Id.";
  public static final String INVALID_UOM_ID_REQUIRED = "UOM Id is required.";
  public static final String INVALID_RESULT_REQUIRED = "Result is required.";
  public static final String INVALID_REPORTING_LEVEL_UOM_ID = "Invalid Reporting Level UOM Id.";
  public static final String INVALID_RESULT_UOM_ID = "Invalid Result UOM Id.";
  public static final String INVALID_ANALYTE_REF_ID = "Invalid Analyte Ref Id.";
  public static final String INVALID_ANALYTE_REF_ID_REQUIRED = "Analyte Ref Id is required.";
  public static final String INVALID_METHOD_CODE_REF_ID = "Invalid Method Code Ref Id.";
  public static final String INVALID_SAMPLE_ID = "Invalid Sample Id.";
  public static final String INVALID_ORIGINAL_SAMPLE_ID = "Invalid Original Sample Id.";
  public static final String INVALID_SAMPLE_RESULT_ID = "Invalid Sample Result Id.";
  public static final String INVALID_SAMPLE_RESULT_ID_REQUIRED = "Sample Result Id required.";
  /**
   * This message ties a parent sample result to its child Micro, Chem or Field record, which must
   * carry the same Sample Result Id.
   */
  public static final String INVALID_SAMPLE_RESULT_ID_DOES_NOT_MATCH =
      "Sample Result Id of parent (sampleResult) and child (sampleResult Micro/Chem/Field) must be the same.";
  /**
   * Unlike most messages here, this text has no closing period, so callers that join it to other
   * text get no built-in full stop.
   */
  public static final String INVALID_SAMPLE_CAT_FOR_SAMPLE_RESULT =
      "Invalid Sample Category based on Sample Id for Sample Result";
  public static final String INVALID_SAMPLE_RESULT_VOLUME = "Invalid Sample Volume Id.";
  /**
   * This rule only applies in one direction: a reject reason becomes required once data quality is
   * Rejected.
   */
  public static final String INVALID_REJECT_REASON_IS_REQUIRED_WHEN_DATA_QUALITY_IS_REJECTED =
      "Reject Reason is required when Data Quality is 'Rejected'.";
  public static final String INVALID_REJECT_REASON = "Invalid Reject Reason.";
  public static final String INVALID_DATA_QUALITY_ID = "Invalid Data Quality Id.";
  public static final String INVALID_DATA_QUALITY_ID_REQUIRED = "Data Quality Id is required.";
  
  public static final String INVALID_VOLUME_ASSAYED_ID = "Invalid Volume Assayed or Per Id.";
  public static final String INVALID_PER_ID = "Invalid Per Id.";
  
  
  /**
   * This text is word for word the same as INVALID_FACILILTY_ID_REQUIRED above. Either constant
   * produces the same message.
   */
  public static final String INVALID_FACILITY_ID_IS_REQUIRED = "Facility Id is required.";
  public static final String INVALID_SAMPLING_POINT_ID_IS_REQUIRED =
      "Sampling Point Id is required.";
  public static final String INVALID_SAMPLE_ID_IS_REQUIRED = "Sample Id is required.";
  public static final String INVALID_COLLECTION_DT_IS_REQUIRED = "Collection Date is required.";
  public static final String INVALID_COLLECTION_TIME_IS_REQUIRED = "Collection Time is required.";
  /**
   * These date messages split the ways a date can be missing: both date and time missing, only the
   * date missing while a time is given, or the date alone missing.
   */
  public static final String INVALID_DATE_TIME_REQ = "Date and Time are required.";
  public static final String INVALID_DATE_REQ_WITH_TIME =
      "Date is required when Time has a value.";
  public static final String INVALID_DATE_REQ = "Date is required.";
  public static final String INVALID_DATE =
      "Date is not a valid date in the required format.";
  /**
   * The HH:mm this message names is the same pattern held by TIME_FORMAT below, which uses 24-hour
   * hours from 00 to 23. For example, 14:30 fits and 2:30 PM does not.
   */
  public static final String INVALID_TIME = "Time is not a valid time in the format HH:mm.";
  public static final String INVALID_DATE_TIME =
      "Date/Time is not a valid Date/Time in the required format.";
  public static final String INVALID_DATE_FUTURE = "Date cannot be in the future.";
  /**
   * These two messages state one rule from either end: analysis start must be on or before
   * analysis complete. Equal times meet both.
   */
  public static final String INVALID_DATE_ANALYSIS_START_AFTER_COMPLETE =
      "Analysis Start Date and Time must be on or before Analysis Complete Date and Time.";
  public static final String INVALID_DATE_ANALYSIS_COMPLETED_BEFORE_START =
      "Analysis Completed Date and Time must be on or after Analysis Start Date and Time.";
  /**
   * This message joins two limits in one text: the analysis date must be on or after collection,
   * and it must not be in the future.
   */
  public static final String INVALID_ANALYSIS_START_DATE =
      "Analysis Date must be on or after the Collection Date and shouldn't be the future Date.";
  /**
   * The period at the end is preceded by two spaces after "Invalid Date", matching the double
   * spacing in several other messages here.
   */
  public static final String INVALID_DATE_NOT_WITHIN_RANGE =
      "Invalid Date.  Must be within the Reporting Period.";
  
  public static final String INVALID_SAMPLE_RESULT_MEASURE_ID = "Invalid Sample Result Measure Id.";
  public static final String INVALID_RELATED_SAMPLE_RESULT_REC_MISSING =
      "The related Sample Result record is missing.";
  /**
   * This text begins with two spaces and has no subject of its own, so it reads as a sentence only
   * when placed after a field name.
   */
  public static final String INVALID_NO_VALUE = "  has no value.";
  /**
   * The three sample types named here are the three REF_CD_SAMPLE_TYPE_* values above.
   */
  public static final String INVALID_ORIGINAL_SAMPLE_ID_REQ =
      "Original Sample Id is required when Sample Type is Repeat, Triggered, or Confirmation.";
  public static final String INVALID_SAMPLE_TYPE = "Invalid Sample Type.";
  public static final String INVALID_COMPOSITE_ID = "Invalid Composite Id.";
  public static final String INVALID_COMPOSITE_SAMPLE_RESULT_ID =
      "Invalid Composite Sample Result Id.";
  public static final String INVALID_SOURCE_TYPE = "Invalid Source Type Id.";

  public static final String INVALID_OPERATIONAL_DATA_ID = "Invalid Operational Data Id.";
  public static final String INVALID_OPERATIONAL_DATA_ID_REQUIRED =
      "Operational Data Id is required.";
  /**
   * Month and quarter have separate required and invalid messages. The quarter text gives 13 to 16
   * as its range, which does not overlap the 1 to 12 month range, so one number can stand for
   * either a month or a quarter.
   */
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_MONTH_REQUIRED =
      "Monitoring Period Month is required.";
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_MONTH_INVALID =
      "Monitoring Period Month is invalid. Valid values are 1 to 12.";
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_QUARTER_REQUIRED =
      "Monitoring Period Quarter is required.";
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_QUARTER_INVALID =
      "Monitoring Period Quarter is invalid. Valid values are 13 to 16.";
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_YEAR_REQUIRED =
      "Monitoring Period Year is required.";
  /**
   * The upper bound here is the current year, so the range moves every year rather than being
   * fixed in the text. INVALID_TOC_DATA_REPORTING_PERIOD_YEAR_INVALID below states the same 2000
   * bound.
   */
  public static final String INVALID_OP_DATA_MNTRG_PERIOD_YEAR_INVALID =
      "Monitoring Period Year is invalid.  Valid values are 2000 to current year.";
  public static final String INVALID_DAY_REQUIRED = "Day is required.";
  /**
   * These turbidity messages cover the monthly counts and hour totals that are reported for each
   * day or filter.
   */
  public static final String INVALID_TOTAL_HOUR_FILTERING_REQUIRED =
      "Total Hours Filtering is required.";
  public static final String INVALID_TOTAL_NUM_RESULT_RECORTED_REQUIRED =
      "Total Number of Result Recorded is required.";
  public static final String INVALID_NUMBER_RESULT_EXCEED_MAX_NTU_REQUIRED =
      "Number of Results Exceed Max NTU is required.";
  public static final String INVALID_MAXIMUM_TURBIDITY_REQUIRED = "Maximum Turbidity is required.";
  public static final String INVALID_CM_TOTAL_HRS_RESULT_RECORDED_REQUIRED =
      "Total Hours Results Were Recorded is required";
  public static final String INVALID_CM_TOTAL_HRS_RESULT_EXCEED_MAX_NTU_REQUIRED =
      "Total Hours Results Exceed Max NTU is required.";
  /**
   * The six reading messages form a numbered series from 1st to 6th, which matches the 1 to 6
   * range given in INVALID_NUMBER_RANGE_1_6 further down.
   */
  public static final String INVALID_FIRST_READING_REQUIRED = "1st Reading is required.";
  public static final String INVALID_SECOND_READING_REQUIRED = "2nd Reading is required.";
  public static final String INVALID_THIRD_READING_REQUIRED = "3rd Reading is required.";
  public static final String INVALID_FOURTH_READING_REQUIRED = "4th Reading is required.";
  public static final String INVALID_FIFTH_READING_REQUIRED = "5th Reading is required.";
  public static final String INVALID_SIXTH_READING_REQUIRED = "6th Reading is required.";
  public static final String INVALID_RAW_TURBIDITY_REQUIRED = "Raw Turbidity is required.";
  
  public static final String INVALID_MONTHLY_AVG_REQUIRED = "Monthly Average is required.";

  /**
   * These two messages state one rule from either side: the count at or under the 95 percent level
   * must not exceed the total taken. For example, 30 taken with 29 under the level passes, but 30
   * taken with 31 under fails.
   */
  public static final String INVALID_TOTAL_CFE_TAKEN =
      "Total Taken must be greater than or equal to IESWTR_LT 95% levels.";
  public static final String INVALID_TOTAL_CFE_95TH_LIMIT =
      "Total IESWTR_LT 95% levels must be less than or equal to Total Taken.";
  
  
  public static final String INVALID_TURBIDITY_REQUIRED = "Turbidity is required.";
  public static final String INVALID_RESULT_EXCEED_MAX_NTU_DATE_REQUIRED =
      "Result Exceed Max NTU Date is required.";
  /**
   * These messages are another two-sided pair: detected measurements must not exceed total
   * measurements. The two residual messages that follow cap their totals at 100.
   */
  public static final String INVALID_MEASURMENTS =
      "Number of Meaurements must be greater than or equal to Number of Measurement Detected in DS.";
  public static final String INVALID_MEASURMENTS_DETECTED =
      "Number of Measurement Detected in DS must be less than or equal Number of Measurements";
  public static final String INVALID_DS_RESI_REQ =
      "Total Number of Meeting DS Residual Requirement must be less than or equal to 100.";
  public static final String INVALID_DS_PREV_RESI_REQ =
      "Total Number of Previous month Mt DS Residual Requirement must be less than or equal to 100.";
  /**
   * This generic message has no field name, unlike the removal-related job message above.
   */
  public static final String INVALID_REMOVE_ID = "Invalid id for removing.";
  /**
   * These four CFE messages share the IESWTR_LT 95 percent wording with the pair above. The last
   * one speaks of a percent, not a count.
   */
  public static final String INVALID_TOTAL_NUMBER_CFE_TURBIDITY_MEASUREMENT_REQUIRED_REQUIRED =
      "Total Number of CFE Turbidity measurements required is required.";
  public static final String INVALID_TOTAL_NUMBER_CFE_TURBIDITY_MEASUREMENT_TAKEN_REQUIRED =
      "Total number of CFE Turbidity measurements taken during the month is required.";
  public static final String INVALID_TOTAL_NUMBER_CFE_TURBIDITY_MEASUREMENT_TAKEN_LESS_THAN_IESWTR_REQUIRED =
      "Total number of CFE Turbidity measurements taken during the month <= IESWTR_LT 95% levels is required.";
  public static final String INVALID_PCT_CFE_TURBIDITY_MEASUREMENT_LESS_THAN_IESWTR_REQUIRED =
      "Percent of CFE Turbidity measurements taken during the month <= IESWTR_LT 95% level is required.";
  
  /**
   * This is a required and invalid pair for the combined population field, whose valid codes are
   * the lessthan10k and morethan10k values above.
   */
  public static final String INVALID_COMBINED_POP_SERVED = "Invalid Combined Population Served.";
  public static final String INVALID_COMBINED_POP_SERVED_REQUIRED =
      "Combined Population Served is required.";
  
  /**
   * These two texts have no closing period, unlike most messages in this class.
   */
  public static final String INVALID_LCR_WDQ_DTS_ID = "Invalid LCR WDQ DTS Id";
  public static final String INVALID_LCR_WDQ_EPS_ID = "Invalid LCR WDQ EPS Id";
  
  public static final String INVALID_MEASURE_VALUE_REQUIRED = "Measure Value is required.";
  
  /**
   * The TOC messages use Reporting Period wording, while the operational ones above use Monitoring
   * Period, so the two sets stay distinct.
   */
  public static final String INVALID_TOC_DATA_REPORTING_PERIOD_MONTH_REQUIRED = "Reporting Period Month is required.";
  public static final String INVALID_TOC_DATA_REPORTING_PERIOD_YEAR_REQUIRED = "Reporting Period Year is required.";;
  public static final String INVALID_TOC_DATA_REPORTING_PERIOD_YEAR_INVALID = "Reporting Period Year must be between 2000 and current year.";
  public static final String INVALID_TOC_RAA_COMPUTED_QUATERLY_REQUIRED = "RAA Computed Quarterly of TOC is required.";
  public static final String INVALID_TOC_NUM_PAIRED_SAMPLES_REQUIRED = "Number of Paired Samples of TOC is required.";
  public static final String INVALID_TOC_MONTHLY_AVERAGE = "Invalid Monthly Average";
  public static final String INVALID_TOC_DETAIL_DATE = "TOC Detail Date is required";
  public static final String INVALID_TOC_DETAIL_RAW_WATER_TOC = "TOC Raw Water TOC is required";
  /**
   * The raw water check message puts the 2.0 threshold in the text itself, so changing that limit
   * means editing this string.
   */
  public static final String INVALID_TOC_DETAIL_CHECK_RAW_WATER = "TOC Check Raw Water <=2.0 is required";
  public static final String INVALID_TOC_DETAIL_FINISHED_WATER_TOC = "Finished Water TOC is required";
  public static final String INVALID_TOC_DETAIL_RAW_WATER_ALKALINITY = "TOC Raw Water Alkalinity is required";
  
  
  
  
  /**
   * FastDateFormat instances can be shared across threads, unlike java.text.SimpleDateFormat, so
   * one static instance serves all callers. getInstance with only a pattern uses the default time
   * zone and locale of the running JVM.
   */
  public static final FastDateFormat TIME_FORMAT = FastDateFormat.getInstance("HH:mm");
  /**
   * DATE_FRONTEND_FORMAT orders month, day, year with slashes. DATE_FORMAT and DATE_TIME_FORMAT
   * below put the year first with dashes, so text written with one pattern does not fit the other.
   */
  public static final FastDateFormat DATE_FRONTEND_FORMAT = FastDateFormat.getInstance("MM/dd/yyyy");
  /**
   * DATE_TIME_FORMAT stops at minutes, so any seconds are dropped when a value is formatted with
   * it.
   */
  public static final FastDateFormat DATE_TIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
  public static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd");
  
  public static final String INVALID_EXCEED_TRIGGER_DATE_REQUIRED =
      "Individual Filters Exceeding Trigger Date is required.";
  public static final String INVALID_FILTER_NUM_REQUIRED = "Filter Number is required.";
  public static final String INVALID_INDIVIDUAL_EVENT_REQUIRED = "Individual Event is required.";
  /**
   * This message contains the word "required" even though it is the invalid-value text, not the
   * required-value one.
   */
  public static final String INVALID_INDIVIDUAL_EVENT = "Invalid Individual Event is required.";
  /**
   * This text is identical to INVALID_TURBIDITY_REQUIRED above, so both constants produce the same
   * message.
   */
  public static final String INVALID_TURBIDITY = "Turbidity is required.";
  
  public static final String INVALID_ID = "Invalid ID";
  
  /**
   * These messages capitalise Required and have no closing period, unlike the sentence form used
   * elsewhere in this class.
   */
  public static final String INVALID_RESULT_POE_REQUIRED = "Result POE is Required";
  public static final String INVALID_EXCEED_MRDL_REQUIRED = "Exceed MRDL is Required";
  public static final String INVALID_FIRST_SAMPLE_REQUIRED = "First Sample Required";
  public static final String INVALID_SECOND_SAMPLE_REQUIRED = "Second Sample Required";
  public static final String INVALID_THIRD_SAMPLE_REQUIRED = "Third Sample Required";
  /**
   * The name says MRDL but the text says MCL Exceeded, so go by the value when matching output.
   */
  public static final String INVALID_REXCEED_MRDL_REQUIRED = "MCL Exceeded is required.";
  
  public static final String INVALID_AVG_SAMPLE_SET_REQUIRED = "Average Sample Set is required.";
  public static final String INVALID_AVG_SAMPLE_SET_EXCEED_MCL_REQUIRED =
      "Average Exceeded MCL is required.";
  public static final String INVALID_OP_STATUS = "Invalid Operation Status.";
  public static final String INVALID_RESIDUAL_MEASURE = "Invalid Residual Measure.";
  public static final String INVALID_POE_WATER_SOURCE_TYPE_ID = "Invalid POE Water Source Type";
  
  public static final String INVALID_POE_RESULT_DATE_REQUIRED = "Result Date is required.";
  
  public static final String INVALID_DATE_FROM_BEFORE_TO = "From Date must be before To Date.";
  public static final String INVALID_JOB_STATUS = "Job Status is not valid.";
  /**
   * These two messages list which current statuses allow a change to Draft or to Rejected. The
   * wording uses Review and Certify, not the exact JOB_STATUS_* labels.
   */
  public static final String INVALID_JOB_STATUS_DEMOTE_DRAFT =
      "Job Status cannot be changed to Draft unless current status is Review or Certify";
  public static final String INVALID_JOB_STATUS_REJECTED =
      "Job Status cannot be changed to Rejected unless current status is Draft, Review, or Certify.";
  
  /**
   * These are short codes for filtered surface, unfiltered surface and groundwater.
   * OD_INVALID_MIN_DISINFECT_NOT_GW below refers to the groundwater case in words.
   */
  public static final String OD_CHLORINE_WATER_SOURCE_FILTERED = "FSW";
  public static final String OD_CHLORINE_WATER_SOURCE_UNFILTERED = "USW";
  public static final String OD_CHLORINE_WATER_SOURCE_GROUNDWATER = "GW";
  
  /**
   * The 0.2 minimum and the Groundwater condition are fixed inside this text.
   */
  public static final String OD_INVALID_MIN_DISINFECT_NOT_GW =
      "Minimum Disinfectant must be 0.2 when Water Source is not equal to Groundwater";
  
  
  
  /**
   * These submission rules restrict which result kinds may appear together for each sample
   * category. Microbial excludes Chem and Measure, Chem/Radionuclides excludes Micro and Measure,
   * and Cryptosporidium excludes Chem.
   */
  public static final String INVALID_SAMPLE_MICRO_DATA =
      "Sample Microbial submission cannot have Chem or Measure data.";
  public static final String INVALID_SAMPLE_MICRO_CRYPTO_DATA =
      "Sample Cryptosporidium submission cannot have Chem data.";
  public static final String INVALID_SAMPLE_CHEM_RAD_DATA =
      "Sample Chem/Radionuclides submission cannot have Micro or Measure data.";
  /**
   * For Cryptosporidium, Measure data requires Micro data, and
   * INVALID_SAMPLE_MICRO_CRYPTO_INVALID_MICRO limits that Micro data to exactly one related
   * record.
   */
  public static final String INVALID_SAMPLE_MICRO_CRYPTO_MICRO_REQ =
      "Sample Cryptosporidium submission must have Micro data when Measure data is submitted.";
  public static final String INVALID_XML_NO_DATA = "XML file is invalid or contains no data.";
  public static final String INVALID_SAMPLE_MICRO_CRYPTO_INVALID_MICRO =
      "Sample Cryptosporidium submission must have only one related Micro data.";
  
  
  
  /*
   * User Permissions
   */
  public static final String ROLE_WS_ADMIN = "ROLE_WS_ADMIN";
  /**
   * The role codes form three groups of four, each with a WS_, LB_ or LS_ prefix. The LS_ group
   * has SUBMITTER where the other two have CERTIFIER.
   */
  public static final String ROLE_WS_CERTIFIER = "ROLE_WS_CERTIFIER";
  public static final String ROLE_WS_REVIEWER = "ROLE_WS_REVIEWER";
  public static final String ROLE_WS_PREPARER = "ROLE_WS_PREPARER";
  public static final String ROLE_LB_ADMIN = "ROLE_LB_ADMIN";
  public static final String ROLE_LB_CERTIFIER = "ROLE_LB_CERTIFIER";
  public static final String ROLE_LB_REVIEWER = "ROLE_LB_REVIEWER";
  public static final String ROLE_LB_PREPARER = "ROLE_LB_PREPARER";
  public static final String ROLE_LS_ADMIN = "ROLE_LS_ADMIN";
  public static final String ROLE_LS_SUBMITTER = "ROLE_LS_SUBMITTER";
  public static final String ROLE_LS_REVIEWER = "ROLE_LS_REVIEWER";
  public static final String ROLE_LS_PREPARER = "ROLE_LS_PREPARER";
  
  /**
   * These are display names, separate from the ROLE_* codes above. There are fourteen names,
   * including two state roles, while the only state code defined is USER_ROLE_CODE_STADMIN.
   */
  public static final String USER_ROLE_ST_ADMIN = "State CMDP Administrator";
  public static final String USER_ROLE_ST_USER = "State Compliance Officer";
  public static final String USER_ROLE_WS_ADMIN = "PWS CMDP Administrator";
  public static final String USER_ROLE_WS_PREPARER = "PWS Preparer";
  public static final String USER_ROLE_WS_REVIEWER = "PWS Reviewer";
  public static final String USER_ROLE_WS_CERTIFIER = "PWS Certifier";
  
  public static final String USER_ROLE_LB_ADMIN = "Private Lab CMDP Administrator";
  public static final String USER_ROLE_LB_PREPARER = "Private Lab Preparer";
  public static final String USER_ROLE_LB_REVIEWER = "Private Lab Reviewer";
  public static final String USER_ROLE_LB_CERTIFIER = "Private Lab Certifier";
  public static final String USER_ROLE_LS_ADMIN = "State Lab CMDP Administrator";
  public static final String USER_ROLE_LS_PREPARER = "State Lab Preparer";
  public static final String USER_ROLE_LS_REVIEWER = "State Lab Reviewer";
  public static final String USER_ROLE_LS_SUBMITTER = "State Lab Submitter";
  
  /**
   * This code follows the ROLE_ prefix pattern of the codes above but sits here, apart from them.
   */
  public static final String USER_ROLE_CODE_STADMIN = "ROLE_ST_ADMIN";
  public static final String UNABLE_DETERMINE_USER_ROLE = "Unable to determine the user's role.";
  public static final String USER_NOT_AUTHORIZED_STATUS =
      "User is not authorized to perform status update.";
  
  /**
   * These are ranks where a higher number means a higher role: preparer 1, reviewer 2, certifier
   * 3, admin 4. State admin and state user share 5, so a numeric comparison cannot separate them.
   * These are Integer objects, and Java boxes values from -128 to 127 to shared cached instances,
   * so == happens to work here, but equals or unboxing does not rely on that.
   */
  public static final Integer USER_ROLE_VALUE_STADMIN = 5;
  public static final Integer USER_ROLE_VALUE_STUSER = 5;
  public static final Integer USER_ROLE_VALUE_ADMIN = 4;
  public static final Integer USER_ROLE_VALUE_CERTIFIER = 3;
  public static final Integer USER_ROLE_VALUE_REVIEWER = 2;
  public static final Integer USER_ROLE_VALUE_PREPARER = 1;
  /**
   * These two short file type codes are held as strings.
   */
  public static final String JOB_COR_FILE = "COR";
  public static final String JOB_NCOR_FILE = "NCOR";
  
  public static final String INVALID_REPORTING_LAB_ID_REQUIRED =
      "Reporting Laboratory Id is required.";
  public static final String INVALID_REPORTING_LAB_ID = "Invalid Reporting Laboratory Id.";
  
  /**
   * Profile messages follow the required and invalid pairing used above, one pair each for type,
   * module, action and status.
   */
  public static final String INVALID_PROFILE_TYPE_REQUIRED = "Profile type is required.";
  public static final String INVALID_PROFILE_TYPE = "Profile type is invalid.";
  public static final String INVALID_PROFILE_MODULE_REQUIRED = "Profile Module is required.";
  public static final String INVALID_PROFILE_MODULE = "Profile Module is invalid.";
  public static final String INVALID_PROFILE_ACTION_REQUIRED = "Profile Action is required.";
  public static final String INVALID_PROFILE_ACTION = "Profile Action is invalid.";
  public static final String INVALID_PROFILE_STATUS_REQUIRED = "Profile Status is required.";
  public static final String INVALID_PROFILE_STATUS = "Profile Status is invalid.";
  public static final String INVALID_PROFILE_REQUIRED = "Profile field is required.";
  
  /**
   * These two profile type codes are short uppercase strings. PROFILE_CHANGE_REQUEST_CATEGORY
   * below is a category key, not a type code.
   */
  public static final String PROFILE_TYPE_PWS = "PWS";
  public static final String PROFILE_TYPE_LAB = "LAB";
  
  public static final String PROFILE_CHANGE_REQUEST_CATEGORY = "PROFILE_CHANGE_REQUEST_TYPE";
  
  
  /**
   * VALIDATION_TYPE_CATEGORY is the category key, and the three labels after it are display
   * phrases that include spaces and a word "or".
   */
  public static final String VALIDATION_TYPE_CATEGORY = "VALIDATION_LOG_TYPE";
  public static final String VALIDATION_TYPE_CRITICAL = "Critical";
  public static final String VALIDATION_TYPE_FED_OR_COND_REQ = "Federally Required or Conditionally Required";
  public static final String VALIDATION_TYPE_PASS = "Passed";
  
  
  /**
   * The sub-type codes all start with C_. Those with OD_ in them cover operational data, and the
   * rest cover sample results.
   */
  public static final String VALIDATION_CATEGORY_SUB_TYPE = "VALIDATION_LOG_SAMPLE_SUB_CATEGORY";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_SAMPLERESULT = "C_SAMPLE_RESULT";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_FIELDRESULT = "C_SAMPLE_RESULT_FIELD";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_CHLORITE_DAILY = "C_OD_CD_CHLORITE_DAILY";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_CC_POE_DAILY = "C_OD_CC_POE_DAILY";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_TTHM = "C_OD_TTHM";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_HAA5 = "C_OD_HAA5";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_TTHM_DETAIL = "C_OD_TTHM_DETAIL";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_HAA5_DETAIL = "C_OD_HAA5_DETAIL";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_CHLORITE_CHLORAMINE_DS = "C_OD_CL_CHLORAMINE_DS";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_BROMATE = "C_OD_BROMATE";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_BROMATE_RESULT = "C_OD_BROMATE_RESULT";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_LCR_WQP_DTS = "C_OD_LCR_WQP_DTS";
  public static final String VALIDATION_CATEGORY_SUB_TYPE_LCR_WQP_EPS = "C_OD_LCR_WQP_EPS";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_IFE = "C_OD_IFE";
  
  public static final String VALIDATION_CATEGORY_SUB_TYPE_TOC = "C_OD_TOC";

  
  /*
   * Formatting 
   */
  
  public static final String INVALID_YES_NO = "Invalid value.  Valid values are Y/N.";
  /**
   * This message adds O to the Y and N of INVALID_YES_NO. NOT_REPORTING_LT2 below uses the same
   * letter O.
   */
  public static final String INVALID_YES_NO_OTHER = "Invalid value. Valid values are Y/N/O";
  /**
   * Each INVALID_NUMBER_P_S name gives total digits and fraction digits, while its text gives
   * integer digits and fraction digits. For example, 4_2 has 4 total minus 2 fraction, so 2
   * integer digits, which gives (2,2) and [00.00]; 9_2 gives 7 integer digits, [0000000.00].
   */
  public static final String INVALID_NUMBER_1_0 =
      "Invalid value.  The maximum allowed digit count is (1,0) such as [0].";
  public static final String INVALID_NUMBER_3_1 =
      "Invalid value.  The maximum allowed digit count is (2,1) such as [00.0].";
  public static final String INVALID_NUMBER_4_1 =
      "Invalid value.  The maximum allowed digit count is (3,1) such as [000.0].";
  public static final String INVALID_NUMBER_4_2 =
      "Invalid value.  The maximum allowed digit count is (2,2) such as [00.00].";
  public static final String INVALID_NUMBER_5_0 =
      "Invalid value.  The maximum allowed digit count is (5,0) such as [00000].";
  public static final String INVALID_NUMBER_5_2 =
      "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].";
  
  /**
   * These four messages share a cap of 24.00 hours for different hour fields. The Duration message
   * that follows uses ten times that, 240.00.
   */
  public static final String INVALID_NUMBER_24 =
      "Invalid value.  The maximum allowed total hours filtering is [24.00].";
  public static final String INVALID_NUMBER_CMTOTAL_HOURS_EXCEED =
      "Invalid value.  The maximum allowed cm Total Hours Result Exceed is [24.00].";
  public static final String INVALID_NUMBER_CMTOTAL_HOURS_RECORDED =
      "Invalid value.  The maximum allowed cm Total Hours results Recorded is [24.00].";
  public static final String INVALID_HOURS_OPERATION =
      "Invalid value.  The maximum allowed total hours of operation is [24.00].";
  
  public static final String INVALID_NUMBER_240 = "Invalid value.  The maximum allowed Duration value is [240.00].";
  
  /**
   * These four messages form two two-sided pairs: results exceeding max NTU must not outnumber
   * total results, and hours exceeding max NTU must not exceed hours recorded.
   */
  public static final String INVALID_TT_NO_RESULTS =
      "Invalid value.  The total number of results must be greater than or equal to # of results exceeding max NTU.";
  public static final String INVALID_TT_EXCEEDING_RESULTS =
      "Invalid value.  The # of results exceeding max NTU must be less than or equal to total number of results.";
  public static final String INVALID_TT_HOURS_EXCEEDING_RESULTS =
      "Invalid value.  The total hours results exceed max NTU must be less than or equal to total hours results recorded.";
  public static final String INVALID_TT_HOURS_RESULTS =
      "Invalid value.  The total hours results recorded must be greater than or equal to total hours results exceed max NTU.";
  
  /**
   * These six turbidity messages together state min <= average <= max, with each limit worded from
   * both sides. For example, min 0.1, average 0.3 and max 0.5 passes all six, while an average of
   * 0.6 fails the one requiring the average to be at most the max.
   */
  public static final String INVALID_TURBIDITY_NUMBER =
      "Invalid value. The Minimum Turbidity must be less than or equal to Maximum Turibity.";
  
  public static final String INVALID_MIN_AVG_TURBIDITY_NUMBER =
      "Invalid value. The Minimum Turbidity must be less than or equal to Average Turibity.";
  
  public static final String INVALID_AVG_TURBIDITY_NUMBER_01 =
      "Invalid value. The average Turbidity must be greater than or equal to Minimum Turibity.";
  
  public static final String INVALID_AVG_TURBIDITY_NUMBER_02 =
      "Invalid value. The average Turbidity must be less than or equal to Maximum Turibity.";
    
  public static final String INVALID_MAX_TURBIDITY_NUMBER =
      "Invalid value. The Maximum Turbidity must be greater than or equal to Minimum Turibity.";
  
  public static final String INVALID_MAX_AVG_TURBIDITY_NUMBER =
      "Invalid value. The Maximum Turbidity must be greater than or equal to Average Turibity.";
  
  /**
   * These follow the same P_S naming scheme: 5_3 is 5 total minus 3 fraction, giving 2 integer
   * digits [00.000], and 6_3 gives 3 integer digits [000.000].
   */
  public static final String INVALID_NUMBER_5_3 =
      "Invalid value.  The maximum allowed digit count is (2,3) such as [00.000].";
  public static final String INVALID_NUMBER_6_3 =
      "Invalid value.  The maximum allowed digit count is (3,3) such as [000.000].";
  public static final String INVALID_NUMBER_3_0 =
      "Invalid value.  The maximum allowed digit count is (3,0) such as [000].";
  
  public static final String INVALID_NUMBER_7_4 =
      "Invalid value.  The maximum allowed digit count is (3,4) such as [000.0000].";
  public static final String INVALID_NUMBER_8_4 =
      "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].";
  public static final String INVALID_NUMBER_9_2 =
      "Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].";
  /**
   * Both ranges include their end values in the wording, 0 to 100 and 1 to 6.
   */
  public static final String INVALID_NUMBER_RANGE_0_100 =
      "Invalid value.  Value must be between 0 and 100.";
  public static final String INVALID_NUMBER_RANGE_1_6 =
      "Invalid value.  Value must be between 1 and 6.";
  
  /**
   * The LT2 messages cover contact time, CT value, ratio achieved and the toolbox credit question.
   */
  public static final String INVALID_LT2_CONTACT_TIME_REQ = "LT2 Contact time is required.";
  public static final String INVALID_LT2_CT_VALUE_REQ = "LT2 CT value is required.";
  public static final String INVALID_LT2_RATIO_ACHIEVED_REQ = "LT2 ratio achieved is required.";
  public static final String INVALID_TT_REQUIRMENT_TOOLBOX_CREDIT_REQ =
      "LT2 Was TT requirement met for toolbox credit is required.";
  public static final String INVALID_ANALYZING_LAB_ID_REQUIRED =
      "Analyzing Laboratory Id is required.";
  public static final String INVALID_ANALYZING_LAB_ID = "Invalid Analyzing Laboratory Id.";
  
  /**
   * The allowed months March, June, September and December are the last month of each calendar
   * quarter.
   */
  public static final String INVALID_MONTH_QUARTER_END_VALUE_NOT_ALLOWED =
      "Value not allowed.  Only allowed when Month is March, June, September, or December.";
  
  /**
   * This text ends with "is " and has no number, so a limit such as one of the int *_LEN fields
   * below is appended after it to complete the sentence.
   */
  public static final String INVALID_LENGTH =
      "Invalid number of characters.  The maximum number of characters allowed is ";
  public static final String INVALID_ALPHA_NUMERIC =
      "Invalid value.  Only Alpha-numeric characters allowed.";
  
  public static final String INVALID_DAY_OF_MONTH = "Invalid day based on Month and Year.";
  
  /**
   * DURATION_LIMIT is a BigDecimal with value 4 and scale 0. BigDecimal.equals also compares
   * scale, so it returns false against 4.00, while compareTo returns 0. Use compareTo when testing
   * against this limit.
   */
  public static final BigDecimal DURATION_LIMIT = new BigDecimal(4);
  
  public static final String INVALID_2_CONSECUTIVE_SAMPLES_EXCEED_REQ =
      "Were 2 consecutive samples exceeded is required.";
  public static final String INVALID_ACUTE_VIOLATION_REQ = "Acute Violation is required.";
  public static final String INVALID_NON_ACUTE_VIOLATION_REQ =
      "Non Acute Violation is required.";
  
  /**
   * These are the SQL sort keywords, ASC and DESC, in uppercase.
   */
  public static final String ASCENDING_ORDER = "ASC";
  public static final String DESCENDING_ORDER = "DESC";
  
  /**
   * These are lowercase field-name keys, not display text. FILED_JOB_ID holds jobid with no
   * separator.
   */
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FILED_JOB_ID = "jobid";;
  public static final String FIELD_STATUS = "status";
  
  /**
   * These three already-exists messages have no closing period.
   */
  public static final String SAMPLE_ALREADY_EXISTS = "Sample already exists";
  public static final String COMPOSITE_SAMPLE_ALREADY_EXISTS = "Composite Sample already exists";
  public static final String OPERATIONAL_DATA_EXISTS = "Operational data already exists";
  
  public static final String INVALID_XML_FILE_NAME =
      "Invalid File Name for XML submissions.  File Name must be *.xml (i.e. SampleData.xml)";
  
  /**
   * YES and NO are the one-letter codes, and YES_VALUE and NO_VALUE are the word forms, so each
   * yes or no has two spellings here.
   */
  public static final String YES = "Y";
  public static final String NO = "N";
  public static final String YES_VALUE = "Yes";
  public static final String NO_VALUE = "No";
  /**
   * These are zero held as boxed Integer and Long. Because they are different types,
   * Long.equals(INVALID_INT_VALUE) is false even though both hold zero, so compare against the
   * constant of matching type.
   */
  public static final Integer INVALID_INT_VALUE = 0;
  public static final Long INVALID_LONG_VALUE = 0L;
  /**
   * The code O here is the same string as REF_CD_FACILITY_CATEGORY_OTHER and
   * REF_CD_LE_CATEGORY_ORGANIZATION, while NOT_REPORTING_LT2_VALUE gives its display text.
   */
  public static final String NOT_REPORTING_LT2 = "O";
  public static final String NOT_REPORTING_LT2_VALUE = "Not Reporting for LT2";
  public static final String ACTIVE_STATUS = "Active";
  
  public static final String INVALID_LEGAL_ENTITY_ID = "Invalid Legal Entity Id.";
  
  /**
   * The legal entity category messages below quote these codes, L, I, O and GA. GA is the only
   * code longer than one letter.
   */
  public static final String REF_CD_LE_CATEGORY_LABORATORY = "L";
  public static final String REF_CD_LE_CATEGORY_INDIVIDUAL = "I";
  public static final String REF_CD_LE_CATEGORY_ORGANIZATION = "O";
  public static final String REF_CD_LE_CATEGORY_GOVERNMENT_AGENCY = "GA";
  
  public static final String INVALID_LE_CATEGORY_REQUIRED = "Category is required";
  public static final String INVALID_LE_CATEGORY = "Invalid Category";
  public static final String INVALID_LE_CATEGORY_LAB_ONLY = "Category must be 'L' for Laboratory.";
  public static final String INVALID_LE_CATEGORY_INDIVIDUAL_ONLY =
      "Category must be 'I' for Individual.";
  public static final String INVALID_LE_STATUS = "Invalid Status";
  
  /**
   * These status values are display words. Active is also held by ACTIVE_STATUS above.
   */
  public static final String REF_CD_LE_STATUS_ACTIVE = "Active";
  public static final String REF_CD_LE_STATUS_INACTIVE = "Inactive";
  public static final String REF_CD_LE_STATUS_NO_LONGER_EXISTS = "No longer exists";
  
  public static final String INVALID_LE_LAB_ID_REQUIRED = "Lab Id required when Category is 'L'.";
  public static final String INVALID_LE_FIRST_NAME_REQUIRED =
      "Individual First Name required when Category is 'I'.";
  public static final String INVALID_LE_LAST_NAME_REQUIRED =
      "Individual Last Name required when Category is 'I'.";
  public static final String INVALID_LE_ORG_NAME_REQUIRED =
      "Organization Name required when Category is NOT 'I'.";
  public static final String INVALID_LE_ORG_TYPE_REQUIRED =
      "Organization Type required when Category is 'O' or 'GA'.";
  
  public static final String INVALID_LE_ORG_TYPE = "Invalid Organization (Government Agency) Type";
  public static final String INVALID_LE_INDIVIDUAL_SALUTATION = "Invalid Individual Salutation";
  
  /**
   * These int length limits are compile-time constants, so they can be used in switch labels and
   * annotation values and are copied into every reader at compile time.
   */
  public static final int LE_ORGANIZATION_NM_LEN = 200;
  public static final int LE_LAB_ID_LEN = 20;
  public static final int LE_FED_LAB_ID_LEN = 10;
  
  public static final String INVALID_LAB_NOT_FOUND = "Associated Lab record cannot be found.";
  
  public static final String INVALID_LE_ADDRESS_TYPE = "Invalid Address Type.";
  public static final String INVALID_STATE = "Invalid State.";
  public static final String INVALID_CITY = "Invalid City.";
  public static final String INVALID_LE_INTL_COUNTRY = "Invalid International Country.";
  
  /**
   * These are the address length limits. The international fields have their own limits, which are
   * larger than the domestic zip length of 10.
   */
  public static final int ADDRESS_ADDRESS_LEN = 60;
  public static final int ADDRESS_ZIP_CD_LEN = 10;
  public static final int LE_ADDRESS_INTL_CITY_LEN = 100;
  public static final int LE_ADDRESS_INTL_PROVINCE_LEN = 100;
  public static final int LE_ADDRESS_INTL_POSTAL_CD_LEN = 20;
  
  public static final int LE_PHONE_LEN = 25;
  public static final int LE_PHONE_EXT_LEN = 8;
  public static final String INVALID_LE_PHONE_TYPE = "Invalid Phone Type.";
  public static final String INVALID_LE_EMAIL_TYPE = "Invalid Email Type.";
  /**
   * These three messages each allow at most one primary phone, email or address.
   */
  public static final String INVALID_LE_PHONE_PRIMARY_MULTIPLE =
      "Only one phone can be designated as the Primary.";
  public static final String INVALID_LE_EMAIL_PRIMARY_MULTIPLE =
      "Only one email can be designated as the Primary.";
  public static final String INVALID_LE_ADDRESS_PRIMARY_MULTIPLE =
      "Only one Address can be designated as the Primary.";
  
  public static final int LE_EMAIL_ADDRESS_LEN = 200;
  
  public static final int LE_IND_FIRST_NAME_LEN = 60;
  public static final int LE_IND_LAST_NAME_LEN = 60;
  public static final int LE_IND_MIDDLE_NAME_LEN = 25;
  public static final int LE_IND_NM_SUFFIX_LEN = 5;
  public static final int LE_IND_TITLE = 60;
  public static final int LE_IND_PROF_QUAL_LEN = 60;
  
  public static final String INVALID_LE_INTL_FLAG_REQUIRED =
      "Address International Flag is required.";
  
  /**
   * These are template file names ending in .vm. TEMPLATE_JOB_PROCESSED further down is another
   * one, paired with SUBJECT_JOB_PROCESSED.
   */
  public static final String WS_ADMIN_EMAIL_TEMPLATE = "wsadminEmailTemplate.vm";
  public static final String ST_ADMIN_EMAIL_TEMPLATE = "stAdminEmailTemplate.vm";
  public static final String DEFAULT_EMAIL_TEMPLATE = "default.vm";
  
  public static final String INVALID_WS_ACTIVITY_STATUS = "Invalid Activity Status.";
  
  /**
   * The length of 9 is the 2-character state code plus the 7-character id that the message below
   * describes, since 2 + 7 = 9.
   */
  public static final int WATER_SYSTEM_ID_LEN = 9;
  public static final String INVALID_WATER_SYSTEM_ID_LEN =
      "Water System Id must be 9 characters.  The first 2 chars represent state code and next 7 the Water System Id.";
  public static final String INVALID_WATER_SYSTEM_ID_STATE_CODE =
      "Invalid State Code in Water System Id. The first 2 chars represent state code and next 7 the Water System Id.";
  
  public static final String INVALID_WATER_SYSTEM_ID_USER_NOT_AUTHORIZED =
      "User Not Authorized for Water System Id.";
  
  public static final int WS_NM_LEN = 80;
  
  public static final String INVALID_WS_OWNER_TYPE = "Invalid Owner Type.";
  
  public static final int WS_STATE_ID_LEN = 20;
  public static final int WS_STATE_LOCAL_NM_LEN = 50;
  
  public static final String INVALID_WS_STATE_TYPE_REQ = "State Type Required.";
  public static final String INVALID_WS_STATE_WATER_SRC_TYPE_REQ =
      "State Water Source Type Required.";
  
  public static final String INVALID_WS_STATE_TYPE = "Invalid State Type.";
  public static final String INVALID_WS_STATE_WATER_SRC_TYPE = "Invalid State Water Source Type.";
  public static final String INVALID_WS_FED_WATER_SRC_TYPE = "Invalid Federal Water Source Type.";
  
  public static final String INVALID_ADDRESS_ID = "Invalid Address Id";
  public static final String INVALID_WATER_SYSTEM_ID_EXISTS = "Water System already exists";
  /**
   * Percentages must add up to exactly 100. For example, 60 and 40 pass, while 60 and 30 fail.
   */
  public static final String INVALID_WS_WATER_PERCENT_TOTAL =
      "The total of water percentages must be 100.";
  
  public static final String INVALID_FACILITY_TYPE_REQ = "Facility Type is required";
  
  public static final String INVALID_FACILITY_TYPE = "Invalid Facility Type";
  /**
   * This message ties facility type to facility category, which uses the O, S and T codes above.
   */
  public static final String INVALID_FACILITY_TYPE_FOR_FAC_CATEGORY =
      "Invalid Facility Type for the Facility Category";
  public static final String INVALID_FACILITY_CATEGORY = "Invalid Facility Category";
  public static final String INVALID_FACILITY_AVAILABILITY = "Invalid Facility Availability";
  public static final String INVALID_FACILITY_STATUS = "Invalid Facility Status";
  
  public static final String INVALID_FACILITY_CATEGORY_FOR_OTHER =
      "Invalid Facility Category.  Other Facility must have Category equal to 'O'.";
  public static final String INVALID_FACILITY_CATEGORY_FOR_SOURCE =
      "Invalid Facility Category.  Source Facility must have Category equal to 'S'.";
  public static final String INVALID_FACILITY_CATEGORY_FOR_TREATMENT =
      "Invalid Facility Category.  Treatment Facility must have Category equal to 'T'.";
  
  /**
   * These are facility length limits. FACILITY_NM_LEN and FACILITY_LOCAL_NM_LEN are both 80, the
   * same as WS_NM_LEN above.
   */
  public static final int FACILITY_NM_LEN = 80;
  public static final int FACILITY_LOCAL_NM_LEN = 80;
  public static final int FACILITY_FED_FACILITY_ID_LEN = 12;
  public static final int FACILITY_STATE_ASSIGNED_FAC_ID_LEN = 40;
  
  /**
   * This text ends with a trailing space, so an appended value such as the limit follows on
   * directly.
   */
  public static final String INVALID_RESULT_CHEM_EXCEED_MCL = "Result entered exceeds MCL ";
  
  public static final String INVALID_FACILITY_WATER_SOURCE_TYPE = "Invalid Water Source Type";
  public static final String INVALID_FACILILTY_SOURCE_TREATMENT_STATUS =
      "Invalid Source Treatment Status";
  
  public static final String SUBJECT_JOB_PROCESSED = "Job Samples has been processed";
  public static final String TEMPLATE_JOB_PROCESSED = "jobsamplesprocessed.vm";
  
  /**
   * These are key names in camelCase, not messages. LEAGAL_ENTITY_ID below holds legalEntityId.
   */
  public static final String USER_NAME = "userName";
  public static final String SAMPLE_CAT_OP_DATA = "Operational";
  public static final String INVALID_WS_CONTACT_ADMIN_PRIM_ONLY =
      "Contact must be 'AC' for Administrative Contact - Primary.";
  
  public static final String INVALID_LE_EMAIL_URL_ID = "Invalid Email";
  public static final String INVALID_LE_PHONE_ID = "Invalid Phone";
  public static final String INVALID_LE_ADDRESS_ID = "Invalid Address";
  public static final String INVALID_WS_CONTACT_TYPE_ID = "Invalid Contact Type";
  
  /**
   * These are water system operator length limits. WS_CERTIFICATION_LEVEL_LEN and
   * WS_OPERATOR_ID_LEN share the value 12.
   */
  public static final int WS_CERTIFICATION_TYPE_LEN = 50;
  public static final int WS_CERTIFICATION_LEVEL_LEN = 12;
  public static final int WS_OPERATOR_ID_LEN = 12;
  
  /**
   * Only INVALID_SAMPLING_POINT_ID_EXISTS in this group reports a duplicate. The others report a
   * bad reference value.
   */
  public static final String INVALID_SMP_PNT_WATERTREAT_STAT = "Invalid Water Treatement Status";
  public static final String INVALID_SAMPLING_POINT_ACTIVITY_STATUS = "Invalid Activity Status";
  public static final String INVALID_SAMPLING_POINT_TYPE = "Invalid Sampling Point Type";
  public static final String INVALID_SAMPLING_POINT_ID_EXISTS = "Sampling Point Id already exists";
  
  /**
   * COMMENTS_LEN repeats the 255 of FAC_SAMPLING_POINT_COMMENTS_LEN under a general name.
   */
  public static final int FAC_SAMPLING_POINT_ID_LEN = 20;
  public static final int FAC_SAMPLING_POINT_NAME_LEN = 50;
  public static final int FAC_SAMPLING_POINT_COMMENTS_LEN = 255;
  public static final int COMMENTS_LEN = 255;
  
  public static final String INVALID_POPULATION_TYPE = "Invalid Population Type";
  
  /**
   * The MM/DD in this text names a month and day with no year.
   */
  public static final String INVALID_FORMAT_MMDD = "Invalid Date in the format MM/DD.";
  public static final String LEAGAL_ENTITY_ID = "legalEntityId";
  
  /**
   * This rule says the first answer must be Yes whenever any of the answers after it is Yes.
   */
  public static final String INVALID_IFE_FIRST_QUESTION =
      "Invalid value. The value must be Yes since one of the below question value is Yes.";
  public static final String INVALID_FIELD_IS_REQUIRED = "Field is required.";
  public static final String INVALID_DISABLE_FIELD_VALUE = "Invalid value. Field must be null.";
  /**
   * The 0.8 mg/L threshold is fixed in this text, and INVALID_ROUTINE_RESULT_POE_EXCEED below
   * repeats the same 0.8.
   */
  public static final String INVALID_EXCEED_MRDL_VALUE =
      "MRDL Exceeded must be Yes when result entered is greater than 0.8mg/L";
  /**
   * The 24-hour limit here matches the 24.00 hour caps in the formatting messages above.
   */
  public static final String INVALID_DURATION_VALUE =
      "Duration < Minimum Residual (hours) must be less than or equal to 24.";
  public static final String INVALID_STATE_NOTIFY_DATE =
      "State Notified Date must be greater than or equal reporting period";
  
  /**
   * This text begins with a space and "Date", so it reads as a sentence only when a field label is
   * put in front of it.
   */
  public static final String INVALID_DATE_AFTER_CURRENT_DATE = " Date must be before current date.";
  
  /**
   * A and P are the only two values this message names.
   */
  public static final String INVALID_AP_VALUE =
      "Invalid Value.  The value must be A (Absent) or P (Present)";
  public static final String INVALID_VIOLATION_TYPE = "Invalid violation type.";
  public static final String INVALID_VIOLATION_TYPE_REQ = "Violation Type is required.";
  
  /**
   * These messages state the collection and analysis order from each side. They say "before" and
   * "after" with no "or equal", unlike the analysis start and complete pair above.
   */
  public static final String INVALID_COLLECTION_DT_BEFORE_ANALYSIS_DATE =
      "Collected Date must be before Analysis Start/Complete Date.";
  public static final String INVALID_ANALYSIS_DATE_AFTER_COLLECTION_DT_ =
      "Analysis Start/Complete Date must be after Collected Date.";
  public static final String INVALID_ANALYSIS_DATE_FUTURE_DATE =
      "Analysis Date can not be a future date.";
  public static final String INVALID_FACILITY_STATE_ASS_FAC_ID_EXISTS =
      "State Assigned Facility Id already exists.";
  
  public static final String USER_NOT_AUTHORIZED_JOB =
      "User does not have privileges to access job.";
  public static final String INVALID_JOB_STATUS_NOT_SUBMITTED = "Job must be in Submitted status.";
  
  /**
   * The first text allows 1 to 5 or NA, and the second allows 1 to 4 or NA.
   */
  public static final String INVALID_LONGTERM2ESWTRSCHEDCAT =
      "Invalid Values.  Valid values are 1 - 5 or NA";
  public static final String INVALID_STAGE2DBPRSCHEDCAT =
      "Invalid Values.  Valid values are 1 - 4 or NA";
  
  /**
   * This text contains a %s placeholder, so it must go through String.format with one argument to
   * fill it in. Without that, the literal %s appears in the output.
   */
  public static final String INVALID_ROUTINE_RESULT_POE_EXCEED =
      "Routine Result at POE (mg/L) entered exceeds 0.8 %s";
  
  public static final String INVALID_ORGANIZATION_ID = "Invalid Organization Id";
  public static final String INVALID_ORGANIZATION_ACTIVE_REQ = "Organization Active is required.";
  
  /**
   * These messages keep every volume at or below Sample Volume, and Volume Assayed at or below
   * Result Volume. For example, sample 100 with volume 50 and assayed 40 passes all of them.
   */
  public static final String INVALID_SAMPLE_VOLUME_GREATER_THAN_VOLUME =
      "Sample Volume must be greater than or equal Volume.";
  public static final String INVALID_VOLUME_ASSAYED_MORE_THAN_VOLUME =
      "Volume Assayed must be less than or equal Result Volume.";
  public static final String INVALID_VOLUME_LESS_THAN_SAMPLE_VOLUME =
      "Volume must be less than or equal Sample Volume.";
  public static final String INVALID_VOLUME_ASSAYED_MORE_THAN_SAMPLE_VOLUME =
      "Volume Assayed must be less than or equal Sample Volume.";
  public static final String INVALID_PER_MORE_THAN_SAMPLE_VOLUME =
      "Per(ML) must be less than or equal Sample Volume.";
  
  /**
   * ORGANIZATION_STATE_LEN and ORGANIZATION_TYPE_LEN are both 2, and the FIELD_LENGTH_* values are
   * general limits named by their number.
   */
  public static final int ORGANIZATION_NAME_LEN = 60;
  public static final int ORGANIZATION_CODE_LEN = 20;
  public static final int ORGANIZATION_STATE_LEN = 2;
  public static final int ORGANIZATION_TYPE_LEN = 2;
  public static final int FIELD_LENGTH_25 = 25;
  public static final int FIELD_LENGTH_100 = 100;
  public static final int FIELD_LENGTH_80 = 80;
  
  /**
   * These analyte codes are held as strings so the leading zero in 0999 is kept. In Java, 0999
   * written as a number literal would be read as octal and rejected, since 9 is not an octal
   * digit.
   */
  public static final String ANALYTE_CODE_0999 = "0999";
  public static final String ANALYTE_CODE_1006 = "1006";
  
  
  

}
