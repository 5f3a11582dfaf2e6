// Stand-in for the ads SDK's ad load parameters.
package app.core;

public class AdLoadParams {
    public AdRequestConfig config;
}
