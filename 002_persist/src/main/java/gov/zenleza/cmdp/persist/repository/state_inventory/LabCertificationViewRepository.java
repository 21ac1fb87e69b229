/*
 * Reads the lab certification view, either by lab or certification id with Pageable limiting the
 * rows, or through a native SQL search. The search folds each certification's analytes into one
 * HTML string.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LabCertificationViewDTO;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface LabCertificationViewRepository extends PagingAndSortingRepository<LabCertificationViewDTO, Integer> {

    /**
     * Because the return type is a List, the Pageable only sets offset and size; no total count is
     * computed.
     */
    @Query("from LabCertificationViewDTO where labId = :LabId")
    public List<LabCertificationViewDTO> findLabCertificationByLabId(Pageable pageRequest, @Param("LabId") String labId);

    /**
     * Filters on the certification id, which can still return several rows, one per analyte row of
     * the view.
     */
    @Query("from LabCertificationViewDTO where labCertificationId = :LabCertID")
    public List<LabCertificationViewDTO> findLabCertificationByLabCertID(Pageable pageRequest, @Param("LabCertID") Integer labCertId);

    /**
     * Native query that needs a database supporting LISTAGG and rownum. Rows are filtered first,
     * then grouped per certification, so the analyte string lists only analytes that passed the
     * analyteCode filter. For example, codes A1 and A2 named N1 and N2 give '<HTML><br>A1 -
     * N1</br><br>A2 - N2</br></HTML>'. analyteCode is matched as a lowercase substring of either
     * the code or the name. labId must match exactly, and at most 999 grouped rows come back, each
     * as an Object[] in select-column order.
     */
    @Query(value = "select * from (select legal_entity_id,lab_id,lab_certification_id,primacy_agency_cd,certification_level,method_number,method_name,certification_start_date,certification_end_date, "
            + "concat( concat('<HTML>', LISTAGG(concat(concat('<br>', concat(concat(l.ANALYTE_CODE,' - '),l.ANALYTE_NAME)),'</br>'), '') WITHIN GROUP (ORDER BY l.ANALYTE_CODE)),'</HTML>') as analyte\t "
            + "from lab_certification_view l  where legal_entity_id=:legalEntityId and primacy_agency_cd=:userOrgState "
            + "and ((:labId is null) or ((:labId is not null) and (l.lab_id = :labId))) "
            + "and ((:methodNum is null) or ((:methodNum is not null) and (lower(l.method_number) like lower(concat(concat('%',:methodNum),'%'))))) "
            + "and ((:methodName is null) or ((:methodName is not null) and (lower(l.method_name) like lower(concat(concat('%',:methodName),'%'))))) "
            + "and ((:certificationLevel is null) or ((:certificationLevel is not null) and (lower(l.certification_level) like lower(concat(concat('%',:certificationLevel),'%'))))) "
            + "and (\t\t ((:analyteCode is null) or ((:analyteCode is not null) and (lower(l.analyte_code) like lower(concat(concat('%',:analyteCode),'%'))))) "
            + " or ((:analyteCode is null) or ((:analyteCode is not null) and (lower(l.analyte_name) like lower(concat(concat('%',:analyteCode),'%'))))))  "
            + "GROUP BY legal_entity_id,lab_id,lab_certification_id,primacy_agency_cd,  certification_level,method_number,method_name,certification_start_date,certification_end_date) where rownum <= 999",
            nativeQuery = true)
    public List<Object> findLabCertificationByCriteria(@Param("legalEntityId") Integer legalEntityId,
            @Param("userOrgState") String userOrgState, @Param("labId") String labId, @Param("methodNum") String methodNum,
            @Param("methodName") String methodName, @Param("analyteCode") String analyteCode,
            @Param("certificationLevel") String certificationLevel);
}
