package gov.zenleza.cmdp.model.rest.security;

public class AuthUser extends User {
}
