/*
 * Hands out one lazily created data-access object per kind from a shared factory. Instance()
 * builds the factory on its first call and keeps it in a static field. Each Create method checks
 * its own field, constructs the Dao only when that field is null, and returns the same object on
 * every later call. Most methods return the object through its interface, while CreateFragmentDao
 * and CreateAppEnter return the concrete class. Nothing here ever resets a field, so each object
 * lives as long as the factory.
 */
package com.zq.caraunt.factory;

import android.content.Context;

import com.zq.caraunt.dal.ActivitiesDao;
import com.zq.caraunt.dal.AddressDao;
import com.zq.caraunt.dal.AppEnterDao;
import com.zq.caraunt.dal.CarControlDao;
import com.zq.caraunt.dal.CartDao;
import com.zq.caraunt.dal.CompanyCarDao;
import com.zq.caraunt.dal.CompanyDao;
import com.zq.caraunt.dal.CompanyEventDao;
import com.zq.caraunt.dal.CompanyUnitAndMemberDao;
import com.zq.caraunt.dal.FragmentDao;
import com.zq.caraunt.dal.HealthIndexDao;
import com.zq.caraunt.dal.IndexDao;
import com.zq.caraunt.dal.OrderDao;
import com.zq.caraunt.dal.PayDao;
import com.zq.caraunt.dal.ProductDao;
import com.zq.caraunt.dal.PushDao;
import com.zq.caraunt.dal.ReviewDao;
import com.zq.caraunt.dal.UserDao;
import com.zq.caraunt.interfaces.IActivities;
import com.zq.caraunt.interfaces.IAddress;
import com.zq.caraunt.interfaces.ICarControl;
import com.zq.caraunt.interfaces.ICart;
import com.zq.caraunt.interfaces.ICompany;
import com.zq.caraunt.interfaces.ICompanyCar;
import com.zq.caraunt.interfaces.ICompanyEvent;
import com.zq.caraunt.interfaces.ICompanyUnitAndMember;
import com.zq.caraunt.interfaces.IHealthIndex;
import com.zq.caraunt.interfaces.IIndex;
import com.zq.caraunt.interfaces.IOrder;
import com.zq.caraunt.interfaces.IPay;
import com.zq.caraunt.interfaces.IProductDao;
import com.zq.caraunt.interfaces.IPush;
import com.zq.caraunt.interfaces.IReview;
import com.zq.caraunt.interfaces.IUser;

public class ZQFactory {
	/**
	 * Static single instance returned by Instance(); null until the first call.
	 */
	private static ZQFactory factory;
	private FragmentDao fragmentDao;
	private PushDao pushDao;
	private AppEnterDao appEnterDao;
	private UserDao userDao;
	private ProductDao productDao;
	private CompanyDao companyDao;
	private CartDao cartDao;
	private CompanyUnitAndMemberDao companyUnitAndMemberDao;
	private IndexDao indexDao;
	private CompanyCarDao companyCar;
	private OrderDao orderDao;
	private AddressDao addressDao;
	private ICarControl carControl;
	private IHealthIndex healthIndex;
	private ICompanyEvent companyEventDao;
	private PayDao keyDao;
	private IActivities activitiesDao;
	private IReview reviewDao;

	/**
	 * Every Create method follows this pattern: a null field means the Dao is not built yet, so it
	 * is constructed once and then reused.
	 */
	public IReview CreateReview(){
		if(reviewDao==null)
			reviewDao=new ReviewDao();
		return reviewDao;
	}
	
	public IPay CreatePay(){
		if(keyDao==null)
			keyDao=new PayDao();
		return keyDao;
	}
	
	public IActivities CreateActivities(){
		if(activitiesDao==null)
			activitiesDao=new ActivitiesDao();
		return activitiesDao;
	}
	
	public ICompanyEvent CreateCompanyEvent(){
		if(companyEventDao==null)
			companyEventDao=new CompanyEventDao();
		return companyEventDao;
	}
	
	/**
	 * Lazy accessor: the first call creates the factory, and every later call returns that same
	 * object, so callers going through Instance share all the cached Daos below.
	 */
	public static ZQFactory Instance() {
		if (factory == null) {
			factory = new ZQFactory();
		}
		return factory;
	}

	/**
	 * Returns the concrete FragmentDao rather than an interface, so callers see its full public
	 * API.
	 */
	public FragmentDao CreateFragmentDao() {
		if (fragmentDao == null) {
			fragmentDao = new FragmentDao();
		}
		return fragmentDao;
	}

	public AppEnterDao CreateAppEnter() {
		if (appEnterDao == null) {
			appEnterDao = new AppEnterDao();
		}
		return appEnterDao;
	}

	public IPush CreatePush() {
		if (pushDao == null) {
			pushDao = new PushDao();
		}
		return pushDao;
	}

	public IUser CreateUser() {
		if (userDao == null) {
			userDao = new UserDao();
		}
		return userDao;
	}

	public IProductDao CreateProductDao() {
		if (productDao == null) {
			productDao = new ProductDao();
		}
		return productDao;
	}

	/**
	 * The context is used only when the CartDao is first built; on later calls the argument is
	 * ignored and the cached instance, built from the first context passed, is returned.
	 */
	public ICart CreateCart(Context context) {
		if (cartDao == null) {
			cartDao = new CartDao(context);
		}
		return cartDao;
	}

	public ICompany CreateCompany() {
		if (companyDao == null) {
			companyDao = new CompanyDao();
		}
		return companyDao;
	}

	public ICompanyUnitAndMember CreateCompanyUnitAndMember() {
		if (companyUnitAndMemberDao == null) {
			companyUnitAndMemberDao = new CompanyUnitAndMemberDao();
		}
		return companyUnitAndMemberDao;
	}

	public IIndex CreateIndex() {
		if (indexDao == null) {
			indexDao = new IndexDao();
		}
		return indexDao;
	}

	public ICompanyCar CreateCompanyCar() {

		if (companyCar == null) {

			companyCar = new CompanyCarDao();

		}

		return companyCar;

	}

	public IOrder CreateOrder() {

		if (orderDao == null) {

			orderDao = new OrderDao();

		}

		return orderDao;

	}

	/**
	 * As with CreateCart, only the first call's context reaches the AddressDao constructor; later
	 * contexts are ignored.
	 */
	public IAddress CreateAddress(Context context) {

		if (addressDao == null) {
			addressDao = new AddressDao(context);
		}
		return addressDao;
	}

	public ICarControl CreateCarControl() {

		if (carControl == null) {
			carControl = new CarControlDao();
		}
		return carControl;
	}

	public IHealthIndex CreateHealthIndex() {
		if (healthIndex == null) {
			healthIndex = new HealthIndexDao();
		}
		return healthIndex;
	}
}
