/*
 * Produces a job's operational data as a state XML string by delegating to JobPdfService and
 * wrapping any failure in CmdpDatabaseException. The private helpers fill an
 * MDBPSummaryDetailsType from an OpDataCfe, building monitoring-period begin and end dates as
 * XMLGregorianCalendar values without a timezone.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataService;
import gov.zenleza.sdwis.MDBPSummaryDetailsType;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cmdpStateOpDataService")
public class CmdpStateOpDataServiceImpl implements CmdpStateOpDataService{
	
	@Autowired
	private JobPdfService jobPdfService;
	@Autowired
	private OperationalDataService operationalDataService;

	@Override
	public String convertOpdataToStateXML(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException{
		String output = null;

		
		// Any exception from the delegate, checked or runtime, is rewrapped, so callers see only
		// CmdpDatabaseException.
		try {
			
			output = jobPdfService.findOperationalDataXmlString(userOrg, jobId);
		} catch (Exception ex)
    	{
    		throw new CmdpDatabaseException(ex);
    	}
		return output;
	}
	
	/**
	 * Sets a fixed summary type code and analyte code, then both monitoring-period dates, which
	 * come from the record's month and year.
	 */
	private void  transformcfeDataToXML(MDBPSummaryDetailsType summeryDetails, OpDataCfe op) {
		summeryDetails.setSummaryTypeCode("95PT");
		summeryDetails.setAnalyteCode("0100\u2019");
		summeryDetails.setMonitoringPeriodBeginDate(getReportingperiodBeginDate(op));
		summeryDetails.setMonitoringPeriodEndDate(getReportingperiodEndDate((op)));
	
	}

	private  XMLGregorianCalendar getReportingperiodEndDate(OpDataCfe op) {
		GregorianCalendar gregCalendar = null;
		XMLGregorianCalendar xmlCalendar = null;
		try{
			gregCalendar = new GregorianCalendar();
			// Calendar.MONTH is zero-based and the +1 below makes it one-based for XML, so a
			// stored month of 0 becomes XML month 1 with day 1.
			gregCalendar.set(GregorianCalendar.MONTH, op.getMntrgPeriodMonth());
			gregCalendar.set(GregorianCalendar.YEAR, op.getMntrgPeriodYear());
			// The day is pinned to 1, so the end date is always the first of the stored month.
			gregCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1);
    		// FIELD_UNDEFINED leaves out the timezone, so the XML date carries no offset.
    		xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendarDate(
					gregCalendar.get(GregorianCalendar.YEAR),
					gregCalendar.get(GregorianCalendar.MONTH) + 1, 
					gregCalendar.get(GregorianCalendar.DAY_OF_MONTH),
    		        DatatypeConstants.FIELD_UNDEFINED);
		}catch(Exception ex){
			
		}
		// Any failure inside the try, including a DatatypeFactory configuration error, is
		// swallowed, and null is returned.
		return xmlCalendar;
	}

	private  XMLGregorianCalendar getReportingperiodBeginDate(OpDataCfe op) {
		GregorianCalendar gregCalendar = null;
		XMLGregorianCalendar xmlCalendar = null;
		try{
			gregCalendar = new GregorianCalendar();
			// Only month and year are set, so the day keeps today's day of month. The lenient
			// calendar rolls an out-of-range day forward: day 31 in a 30-day month becomes day 1
			// of the next month.
			gregCalendar.set(GregorianCalendar.MONTH, op.getMntrgPeriodMonth());
			gregCalendar.set(GregorianCalendar.YEAR, op.getMntrgPeriodYear());
		
    		xmlCalendar = DatatypeFactory.newInstance()
    				.newXMLGregorianCalendarDate(
					gregCalendar.get(GregorianCalendar.YEAR),
					gregCalendar.get(GregorianCalendar.MONTH) + 1, 
					gregCalendar.get(GregorianCalendar.DAY_OF_MONTH),
    		        DatatypeConstants.FIELD_UNDEFINED);
		}catch(Exception ex){
			
		}
		// Returns null when anything in the try failed.
		return xmlCalendar;
	}

}
