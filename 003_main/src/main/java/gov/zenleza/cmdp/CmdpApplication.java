package gov.zenleza.cmdp;

import org.dozer.DozerBeanMapper;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class CmdpApplication {

	public static void main(String[] args) {
		SpringApplication.run(CmdpApplication.class, args);
	}

	@Bean
	public DozerBeanMapper modelDtoMapper() {
		return new DozerBeanMapper();
	}
}
