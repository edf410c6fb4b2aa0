-- Schema of the Cleaner database: columns in the order the code reads them by index.
CREATE DATABASE IF NOT EXISTS gdw;
USE gdw;

CREATE TABLE tblCustomer (
	CustomerID INT AUTO_INCREMENT PRIMARY KEY,
	FirstName VARCHAR(50) NOT NULL,
	LastName VARCHAR(50) NOT NULL,
	Phone VARCHAR(20) NOT NULL,
	Address VARCHAR(100),
	Email VARCHAR(100),
	CustomerTypeID INT NOT NULL
);

CREATE TABLE tblTransaction (
	TransactionID INT AUTO_INCREMENT PRIMARY KEY,
	DropInDate DATE,
	PickUpDate DATE,
	PaymentDate DATE NULL,
	CustomerID INT NOT NULL,
	TotalPrice DECIMAL(10,2)
);

-- ExtraPrice stays text: Parameter.insertOrder sends "" when there is no extra charge
CREATE TABLE tblOrder (
	TransactionID INT NOT NULL,
	ProductID INT NOT NULL,
	Quantity INT NOT NULL,
	ProductTypeID INT NOT NULL,
	SpecialRequest VARCHAR(255),
	OrderPrice DECIMAL(10,2),
	ExtraPrice VARCHAR(20)
);

CREATE TABLE tblProduct (
	ProductID INT AUTO_INCREMENT PRIMARY KEY,
	ProductName VARCHAR(50) NOT NULL
);

CREATE TABLE tblProductType (
	TypeID INT AUTO_INCREMENT PRIMARY KEY,
	TypeName VARCHAR(50) NOT NULL
);

CREATE TABLE tblPrice (
	ProductID INT NOT NULL,
	ProductTypeID INT NOT NULL,
	CustomerTypeID INT NOT NULL,
	Price DECIMAL(10,2) NOT NULL,
	PRIMARY KEY (ProductID, ProductTypeID, CustomerTypeID)
);

INSERT INTO tblProductType (TypeID, TypeName) VALUES (1, 'Dry Clean'), (2, 'Press');
INSERT INTO tblProduct (ProductID, ProductName) VALUES (1, 'Shirt'), (2, 'Pants'), (3, 'Suit');

-- CustomerTypeID: 1 Customer, 2 Hotel Employee, 3 Hotel Customer
INSERT INTO tblPrice (ProductID, ProductTypeID, CustomerTypeID, Price) VALUES
	(1, 1, 1, 5.00), (1, 2, 1, 3.00), (2, 1, 1, 7.00), (2, 2, 1, 4.00), (3, 1, 1, 15.00), (3, 2, 1, 9.00),
	(1, 1, 2, 4.00), (1, 2, 2, 2.50), (2, 1, 2, 6.00), (2, 2, 2, 3.50), (3, 1, 2, 12.00), (3, 2, 2, 7.50),
	(1, 1, 3, 6.00), (1, 2, 3, 3.50), (2, 1, 3, 8.00), (2, 2, 3, 4.50), (3, 1, 3, 18.00), (3, 2, 3, 10.00);
