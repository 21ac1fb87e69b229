/*
 * Drives composite samples through their whole life against the services set up in SampleTestBase.
 * A composite is saved into the fixture job, member samples link to it through its generated id,
 * and a chemical result is attached to the composite itself. The first test builds, reads back and
 * then tears down that tree, checking after each removal that the matching lookup comes back
 * empty. The second test expects a repeated code, a missing date, a role other than PREPARER or a
 * user of another water system to each come back with a keyed validation error instead of a saved
 * row.
 */
package gov.zenleza.cmdp.submission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.composite.CompositeService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Composite samples, their member samples and their chemical results. */
class CompositeSampleTest extends SampleTestBase {

	/**
	 * Serves the composite result, lookup and removal calls; saving the composite and its member
	 * samples goes through submissionService from the base class.
	 */
	@Autowired
	CompositeService compositeService;

	@Test
	void entersACompositeSampleWithItsMemberSamplesAndChemicalResult() throws Exception {
		CompositeSample entered = composite("MA-C-1", "2024-04-02");
		// The purpose is stored as the id of reference code C, and the lookup after the result is
		// saved expects the name C to come back.
		entered.setSamplePurpose(ref("C", "SAMPLE_PURPOSE").getId());
		CompositeSample composite = submissionService.saveCompositeSample(wsUser, entered, null, PREPARER);
		// The date goes in as 2024-04-02 and is expected back as 04/02/2024; the error map is the
		// failure message, so a refused save shows its reason.
		assertEquals("04/02/2024", composite.getCompositeDate(), composite.getValidationErrors().toString());
		for (String labSampleCd : Arrays.asList("MA-9-1", "MA-9-2")) {
			Sample member = sample("Composite", labSampleCd, "2024-04-01");
			// Members point at the composite's generated numeric id, not at its code MA-C-1;
			// category Composite without this link is refused, as SampleTest shows.
			member.setCompositeSampleId(composite.getId());
			assertEquals(Collections.emptyMap(), submissionService.saveSample(wsUser, member, null, PREPARER).getValidationErrors());
		}
		// Sorting makes the check independent of the order the service returns members in.
		assertEquals(Arrays.asList("MA-9-1", "MA-9-2"), submissionService.findSampleByCompositeSampleId(wsUser, composite.getId())
				.stream().map(Sample::getLabSampleCd).sorted().collect(Collectors.toList()));

		CompositeSampleResultChem result = compositeService.saveCompositeSampleResultChem(wsUser,
				result(composite.getId(), analyte("4000")), null, PREPARER);
		// compareTo ignores scale, so 0.01 and 0.0100 both pass where BigDecimal.equals would
		// fail.
		assertEquals(0, new BigDecimal("0.01").compareTo(result.getResult()), result.getValidationErrors().toString());
		assertEquals(1, compositeService.findCompositeSampleChemByCompositeSampleId(wsUser, composite.getId()).size());
		CompositeSample found = compositeService.findCompositeSampleByJobId(wsUser, jobId).get(0);
		// On the composite read back, getCompositeSampleId holds the entered code MA-C-1, whereas
		// result(...) is given the numeric id.
		assertEquals(Arrays.asList("MA-C-1", "C"), Arrays.asList(found.getCompositeSampleId(), found.getSamplePurposeName()));

		assertEquals(Collections.emptyMap(), compositeService.removeCompositeSampleResultChem(wsUser, result, PREPARER).getValidationErrors());
		assertTrue(compositeService.findCompositeSampleChemByCompositeSampleId(wsUser, composite.getId()).isEmpty());
		// The result was removed first; after the composite goes, both its members and the
		// composite itself are expected to have disappeared from their lookups.
		assertEquals(Collections.emptyMap(), compositeService.removeSample(wsUser, composite, PREPARER).getValidationErrors());
		assertTrue(submissionService.findSampleByCompositeSampleId(wsUser, composite.getId()).isEmpty());
		assertTrue(compositeService.findCompositeSampleByJobId(wsUser, jobId).isEmpty());
	}

	@Test
	void refusesADuplicateIncompleteOrForbiddenCompositeSample() throws Exception {
		// This first save succeeds and is kept as the parent of the refused results below.
		CompositeSample composite = submissionService.saveCompositeSample(wsUser, composite("MA-C-2", "2024-04-02"), null, PREPARER);
		// The same code with a different date is still refused, under the key
		// CompositeSampleExists.
		assertTrue(submissionService.saveCompositeSample(wsUser, composite("MA-C-2", "2024-04-03"), null, PREPARER)
				.getValidationErrors().containsKey("CompositeSampleExists"));
		assertTrue(submissionService.saveCompositeSample(wsUser, composite("MA-C-3", null), null, PREPARER)
				.getValidationErrors().containsKey("compositeDate"));
		// Only the role list differs from a good save, and a state admin role is refused under
		// jobId.
		assertTrue(submissionService.saveCompositeSample(wsUser, composite("MA-C-4", "2024-04-02"), null,
				Arrays.asList("ROLE_ST_ADMIN")).getValidationErrors().containsKey("jobId"));

		Long radium = analyte("4000");
		UserOrganization other = userOrg(9102, "ma_other", 9102, "WS", OTHER_WS_ID, "MA");
		// A preparer of OTHER_WS_ID is refused under compositeSampleId, since the composite
		// belongs to the fixture water system.
		assertTrue(compositeService.saveCompositeSampleResultChem(other, result(composite.getId(), radium), null, PREPARER)
				.getValidationErrors().containsKey("compositeSampleId"));
		assertTrue(compositeService.saveCompositeSampleResultChem(wsUser, result(composite.getId(), radium), null,
				Arrays.asList("ROLE_ST_ADMIN")).getValidationErrors().containsKey("jobId"));
		// Neither refused result may leave a row behind.
		assertTrue(compositeService.findCompositeSampleChemByCompositeSampleId(wsUser, composite.getId()).isEmpty());
	}

	/**
	 * Builds an unsaved composite in the fixture job with the fixture lab; a null date is passed
	 * through so the date check can be tested.
	 */
	private CompositeSample composite(String compositeSampleId, String compositeDate) {
		CompositeSample composite = new CompositeSample();
		composite.setJobId(jobId);
		composite.setCompositeSampleId(compositeSampleId);
		composite.setCompositeDate(compositeDate);
		composite.setLegalEntityId(lab.getLegalEntityId());
		return composite;
	}

	/**
	 * Builds an unsaved chemical result of 0.01 in the PCI/L unit for the given composite id and
	 * analyte.
	 */
	private CompositeSampleResultChem result(Long compositeSampleId, Long analyteId) {
		CompositeSampleResultChem result = new CompositeSampleResultChem();
		result.setCompositeSampleId(compositeSampleId);
		result.setAnalyteId(analyteId);
		result.setResult(new BigDecimal("0.01"));
		result.setResultUomId(ref("PCI/L", "SAMPLE_RESULT_CHEM_UOM").getId());
		return result;
	}
}
