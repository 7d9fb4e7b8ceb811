// Stands in for the screen SDK's missing bean WeatherArea.
package novj.platform.vxkit.common.bean.programinfo;

public class WeatherArea {
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public WeatherArea(String country, String province, String city, String district, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
}
