package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Restaurant;

import java.util.List;

/**
 * Turns the shop-list JSON into Restaurant objects and builds the shop, hospital and
 * coordinate-based shop URLs. In each builder the fixed parameters come first. Each optional
 * filter is appended only when it is non-null, and a null query object stops after the fixed part.
 */
public class ShopApi {
    /**
     * On a non-zero code, it returns with only code and message set. Otherwise it reads
     * totalProperty and converts each "list" element.
     */
    public static ShopListResponse parse(String json) {
        JsonReader root = new JsonReader(json);

        ShopListResponse response = new ShopListResponse();
        response.code = root.getInt("code");
        response.message = root.getString("message");

        if (0 != response.code) {
            return response;
        }

        response.totalProperty = root.getInt("totalProperty");
        // Sets the package-private rawList, replacing its empty default.
        response.rawList = root.getString("list");
        List shops = root.getObjectList("list");

        if (shops == null)
            return response;

        for (int i = 0, count = shops.size(); i < count; i++) {
            JsonReader shopItem = (JsonReader) shops.get(i);
            Restaurant shop = new Restaurant();
            // Each Restaurant reads its own fields from the node, so changes to the field mapping
            // belong in Restaurant.fromRecord.
            shop.fromRecord(shopItem);
            response.shops.add(shop);
        }

        return response;
    }


    /**
     * The parameter named url is appended as the cityId value. Values go in as given, so they must
     * already be fit for a query string. For example, ("5", q) with only start "0" and limit "20"
     * set gives webHost + "/loadRetailShop.action?cityId=5&start=0&limit=20".
     */
    public static String shopListUrl(String url, ShopQuery q) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadRetailShop.action");
        b.append("?cityId=").append(url);

        // With no query object, the URL carries only cityId.
        if (null == q)
            return b.toString();

        // Parameters are added in a fixed order: teamId, rsCategory, district, search, orderBy,
        // orderVector, listSort, start, limit.
        if (null != q.teamId) {
            b.append("&team.teamId=").append(q.teamId);
        }

        if (null != q.rsCategory) {
            b.append("&rsCategory=").append(q.rsCategory);
        }

        if (null != q.district) {
            b.append("&district=").append(q.district);
        }

        if (null != q.search) {
            b.append("&search=").append(q.search);
        }

        if (null != q.orderBy) {
            b.append("&orderBy=").append(q.orderBy);
        }

        if (null != q.orderVector) {
            b.append("&orderVector=").append(q.orderVector);
        }

        if (null != q.listSort) {
            b.append("&listSort=").append(q.listSort);
        }

        if (null != q.start) {
            b.append("&start=").append(q.start);
        }

        if (null != q.limit) {
            b.append("&limit=").append(q.limit);
        }

        return b.toString();
    }

    /**
     * Again, the url argument is the cityId value.
     */
    public static String hospitalListUrl(String url, String gpNames, String tags, HospitalQuery q) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadAllHospitals.action");
        b.append("?cityId=").append(url);

        // gpNames and tags are checked before q, so they are added even when q is null.
        if (null != gpNames) {
            b.append("&gpNames=").append(gpNames);
        }

        if (null != tags) {
            b.append("&tags=").append(tags);
        }

        // Paging and sorting are added only when a HospitalQuery is supplied.
        if (null == q) {
            return b.toString();
        }

        if (null != q.orderBy) {
            b.append("&orderBy=").append(q.orderBy);
        }
        if (null != q.orderVector) {
            b.append("&orderVector=").append(q.orderVector);
        }
        if (null != q.start) {
            b.append("&start=").append(q.start);
        }
        if (null != q.limit) {
            b.append("&limit=").append(q.limit);
        }
        return b.toString();
    }

    /**
     * cityId, latitude and longitude are always appended, even when null, in which case "null" is
     * written. The query object adds only the optional filters.
     */
    public static String coordinateShopUrl(String cityId, String latitude, String longitude, ShopCoordinateQuery query) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadRetailShopWithCoordinate.action");
        b.append("?cityId=").append(cityId);
        b.append("&latitude=").append(latitude);
        b.append("&longitude=").append(longitude);

        // Returns just the location part when no filters are given.
        if (null == query)
            return b.toString();

        if (null != query.rsCategory) {
            b.append("&rsCategory=").append(query.rsCategory);
        }

        if (null != query.district) {
            b.append("&district=").append(query.district);
        }

        if (null != query.start) {
            b.append("&start=").append(query.start);
        }

        if (null != query.limit) {
            b.append("&limit=").append(query.limit);
        }

        return b.toString();
    }
}
