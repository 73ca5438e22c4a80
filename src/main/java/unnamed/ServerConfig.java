/*
 * Holds two default base addresses in public, mutable fields.
 */
package unnamed;

/**
 * The built-in server addresses, used while no address has been set in SetIpActivity ("CurrentIp",
 * "LoanIp").
 */
public class ServerConfig {
    public String currentIp = "https://loan.example";
    public String loanIp = "https://www.lender.example";
}
