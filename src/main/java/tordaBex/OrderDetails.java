/*
 * Holds one order line as text fields: row number, product and product-type IDs and names,
 * quantity, price, extra charge and special request. The quantity stays a string even while Add
 * and Remove do arithmetic on it. toStringArray exports the values in a fixed order.
 */
package tordaBex;

public class OrderDetails
{

    private String rowNumber;
    private String productID;
    private String productTypeID;
    private String productName;
    private String productTypeName;
    private String productQuantity;
    private String productPrice;

    private String extraCharge;
    private String specialRequest;

    public OrderDetails(String row, String pID, String ptID, String pName, String ptName, String quantity, String price, String eCharge, String spReq)
    {
    rowNumber = row;
    productID = pID;
    productTypeID = ptID;
    productName = pName;
    productTypeName = ptName;
    productQuantity = quantity;
    productPrice = price;
    extraCharge = eCharge;
    specialRequest = spReq;
    }
    
    public String RowNumber()
    {
	return rowNumber;
    }
	
    public void RowNumber(String row)
    {
	rowNumber = row;
    }

    public String ProductID()
    {
	return productID;
    }

    public String ProductTypeID()
    {
	return productTypeID;
    }
	
    public String ProductName()
    {
	return productName;
    }
    
    public String ProductTypeName()
    {
	return productTypeName;
    }
	
    public String Price()
    {
	return productPrice;
    }

    public String Quantity()
    {
	return productQuantity;
    }
	
    public void Quantity(String quantity)
    {
	productQuantity = quantity;
    }
	
    public String SpecialRequest()
    {
	return specialRequest;
    }
	
    public void SpecialRequest(String request)
    {
	specialRequest = request;
    }
    
    public String ExtraCharge()
    {
	return extraCharge;
    }
	
    public void ExtraCharge(String charge)
    {
	extraCharge = charge;
    }
    
    /**
     * Parses the quantity, adds one and stores it back as text, so "3" becomes "4". An empty or
     * non-numeric quantity throws NumberFormatException.
     */
    public void Add()
    {
	productQuantity = Integer.toString(Integer.parseInt(productQuantity)+1);
    }
	
    /**
     * No lower bound is enforced, so "0" becomes "-1"; the same NumberFormatException applies as
     * in Add.
     */
    public void Remove()
    {
	productQuantity = Integer.toString(Integer.parseInt(productQuantity)-1);
    }

    /**
     * Index layout: 0 product ID, 1 product type ID, 2 product name, 3 type name, 4 quantity, 5
     * price, 6 extra charge, 7 special request. The row number is not included.
     */
    public String[] toStringArray()
    {
	String[] returnString = { productID, productTypeID, productName, productTypeName, productQuantity, productPrice, extraCharge, specialRequest };
	return returnString;
    }
}
