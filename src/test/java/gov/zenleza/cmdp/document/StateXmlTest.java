/*
 * Checks the two exports of a submitted job made by the fixture's job helper. The sample export
 * must contain the eDWR marker and the sample, system and lab codes. The operational-data export
 * must start with a job element. The sample export must also refuse the job when it is asked for
 * another water system.
 */
package gov.zenleza.cmdp.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.job.CmdpStateOpDataService;
import gov.zenleza.cmdp.service.main.job.CmdpStateSampleService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A job as state XML, its samples as an EDWR document and its operational data as the job XML. */
class StateXmlTest extends NjJobFixture {

	@Autowired
	private CmdpStateSampleService stateSampleService;

	@Autowired
	private CmdpStateOpDataService stateOpDataService;

	@Test
	void convertsAJobToStateXml() throws Exception {
		int jobId = job("Submitted");

		String edwr = stateSampleService.convertSamplesToStateXML(NJ_WS, jobId);
		assertTrue(edwr.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<"), edwr);
		for (String part : new String[] { "eDWR", "NJ-S1", "NJ0000001", "NJLAB01", "STATE", "1040", ">GE<" }) {
			assertTrue(edwr.contains(part), part + " in " + edwr);
		}
		// The composite member sample NJ-M1 belongs to the job but must be left out of the sample
		// export.
		assertFalse(edwr.contains("NJ-M1"), "a composite member is no EDWR sample");

		String opData = stateOpDataService.convertOpdataToStateXML(NJ_WS, jobId);
		assertTrue(opData.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<job>"), opData);
		// The operational export holds the operational sample NJ-DS1 and not the ordinary sample
		// NJ-S1 that the sample export carries.
		assertTrue(opData.contains("NJ-DS1") && !opData.contains("NJ-S1"), opData);
	}

	@Test
	void refusesAJobOfAnotherOrganization() {
		int jobId = job("Submitted");
		CmdpDatabaseException e = assertThrows(CmdpDatabaseException.class,
				() -> stateSampleService.convertSamplesToStateXML(OTHER_WS, jobId));
		// The refusal comes as an exception with exactly this message, not as an empty document.
		assertEquals("Invalid job id", e.getMessage());
	}
}
