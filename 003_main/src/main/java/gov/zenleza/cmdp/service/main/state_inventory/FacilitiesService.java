package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.FacilitiesBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.SamplingPoints;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.OtherFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.SourceFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.TreatmentFacility;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Lookups and saves for facilities and their sampling points. The calendar year comes as Long,
 * long or String depending on the method. The boxed Long may be null; the primitive long may not.
 * Facility ids are primitive long in the single-facility finders, so callers must unbox before
 * calling. findFacSamplingPointBySamplingPointId takes a Long, which may be null. Each save takes
 * the entered version, the previously loaded version and the caller's role list. Each save
 * declares IllegalArgumentException alongside CmdpDatabaseException.
 */
public interface FacilitiesService {
  
  /**
   * find Facilities BasicInfo By WaterSystem Id
   * @param waterSystemId
   * @param facilityType
   * @param calndYear
   * @return
   * @throws CmdpDatabaseException
   */
  List<FacilitiesBasicInfo> findFacilitiesBasicInfoByWaterSystemId(String waterSystemId, String facilityType, Long calndYear)
      throws CmdpDatabaseException;

  /**
   * find SamplingPoints By Facility Id
   * @param facilityType
   * @param facilityId
   * @param calndYear
   * @return
   * @throws CmdpDatabaseException
   */
  List<SamplingPoints> findSamplingPointsByFacilityId(String facilityType, String facilityId, long calndYear) 
      throws CmdpDatabaseException;
  
  /**
   * find Facility Sampling Point By Facility SamplingPoint Id
   * @param userOrg
   * @param facSamplingPointId
   * @return
   * @throws CmdpDatabaseException
   */
  SamplingPoints findFacSamplingPointByFacSamplingPointId(UserOrganization userOrg, Long facSamplingPointId) 
      throws CmdpDatabaseException;
  
  /**
   * find Facilities By Facility Id
   * @param userOrg
   * @param facilityId
   * @return
   * @throws CmdpDatabaseException
   */
  Facility findFacilityByFacilityId(UserOrganization userOrg, long facilityId)
        throws CmdpDatabaseException;

  /**
   * find Facility Sampling Points By WaterSystem Id
   * @param facilityType
   * @param waterSystemId
   * @param calndYear
   * @return
   * @throws CmdpDatabaseException
   */
  List<SamplingPoints> findFacilitySamplingPointsByWaterSystemId(String facilityType, String waterSystemId,
      String calndYear) throws CmdpDatabaseException;
  
  /**
   * save Facility Information
   * @param userOrg
   * @param entryFacility
   * @param oldFacility
   * @param roleId
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  Facility saveFacility(UserOrganization userOrg,Facility entryFacility, Facility oldFacility, List<String> roleId) 
      throws CmdpDatabaseException, IllegalArgumentException;
  
  /**
   * save Other Facility
   * @param userOrg
   * @param entryOtherFacility
   * @param oldOtherFacility
   * @param roleId
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  OtherFacility saveOtherFacility(UserOrganization userOrg,OtherFacility entryOtherFacility, OtherFacility oldOtherFacility, List<String> roleId) 
      throws CmdpDatabaseException, IllegalArgumentException;
  
  /**
   * save Source Facility
   * @param userOrg
   * @param entrySourceFacility
   * @param oldSourceFacility
   * @param roleId
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  SourceFacility saveSourceFacility(UserOrganization userOrg,SourceFacility entrySourceFacility, SourceFacility oldSourceFacility, List<String> roleId) 
      throws CmdpDatabaseException, IllegalArgumentException;
  
  /**
   * Save Treatment Facility
   * @param userOrg
   * @param entryTreatmentFacility
   * @param oldTreatmentFacility
   * @param roleId
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  TreatmentFacility saveTreatmentFacility(UserOrganization userOrg,TreatmentFacility entryTreatmentFacility, TreatmentFacility oldTreatmentFacility, List<String> roleId) 
      throws CmdpDatabaseException, IllegalArgumentException;
  
  //Facility Sampling Point
  /**
   * Save Facility Sampling Point
   * @param userOrg
   * @param entryFacSamplingPoint
   * @param oldFacSamplingPoint
   * @param roleId
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  FacSamplingPoint saveFacSamplingPoint(UserOrganization userOrg,FacSamplingPoint entryFacSamplingPoint, FacSamplingPoint oldFacSamplingPoint, List<String> roleId) 
      throws CmdpDatabaseException, IllegalArgumentException;
  
  /**
   * find Facility Sampling Point By Sampling Point Id
   * @param userOrg
   * @param samplingPointId
   * @param facilityId
   * @param samplingPointCategory
   * @return
   * @throws CmdpDatabaseException
   */
  List<FacSamplingPoint> findFacSamplingPointBySamplingPointId(UserOrganization userOrg, String samplingPointId, Long facilityId, String samplingPointCategory)
        throws CmdpDatabaseException;
  
  /* Facility   */
  /**
   * Get Source Facility
   * @param userOrg
   * @param facilityId
   * @return
   * @throws CmdpDatabaseException
   */
  SourceFacility findSourceFacilityByFacilityId(UserOrganization userOrg, long facilityId)
      throws CmdpDatabaseException;
  
  /**
   * Get Other Facility
   * @param userOrg
   * @param facilityId
   * @return
   * @throws CmdpDatabaseException
   */
  OtherFacility findOtherFacilityByFacilityId(UserOrganization userOrg, long facilityId)
      throws CmdpDatabaseException;
  
  /**
   * Get Permanent Treatment Plant Facility
   * @param userOrg
   * @param facilityId
   * @return
   * @throws CmdpDatabaseException
   */
  TreatmentFacility findTreatmentPlantFacilityByFacilityId(UserOrganization userOrg, long facilityId)
      throws CmdpDatabaseException;
  


}
