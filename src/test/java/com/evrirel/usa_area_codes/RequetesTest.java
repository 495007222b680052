/*
 * Writes nine area-code rows into the app's SQLite file, launches the activity, then checks query
 * results two ways. The named queries REQ_GET_CITY and REQ_GET_CODE run through the project object
 * with one parameter, Param1. The like helper instead builds a query tree by hand: select code,
 * from areacodes, one LIKE expression, order by code. It runs that tree straight on a read-only
 * connection, so each option and sort flag can be tried alone. Both paths compare only the code
 * column, and every test depends on ecrireLaBase having run first.
 */
package com.evrirel.usa_area_codes;

import static com.evrirel.usa_area_codes.LancerApplication.attendre;
import static com.evrirel.usa_area_codes.LancerApplication.lancerActivite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;

import com.evrirel.usa_area_codes.wdgen.GWDPUSA_AREA_CODES;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The queries on rows that the test writes in the app's database before the launch, which leaves
 * them there.
 */
@RunWith(RobolectricTestRunner.class)
public class RequetesTest
{
	/**
	 * Set in ecrireLaBase and reopened read-only by like.
	 */
	private File m_fichierBase;

	@Before
	public void ecrireLaBase()
	{
		m_fichierBase=RuntimeEnvironment.getApplication().getDatabasePath("USA_AREA_CODES.db");
		// The app's database directory may not exist yet, and opening the file inside it would
		// then fail.
		m_fichierBase.getParentFile().mkdirs();
		// The try block closes the connection before lancerActivite, so the app finds the table
		// and rows already written.
		try(SQLiteDatabase laBase=SQLiteDatabase.openOrCreateDatabase(m_fichierBase,null))
		{
			laBase.execSQL("CREATE TABLE areacodes (IDareacodes INTEGER PRIMARY KEY, city TEXT, state TEXT, county TEXT, code TEXT, latitude REAL, longitude REAL)");
			// The rows give each filter a near miss: "71%" holds a literal percent, "New Empty"
			// has an empty code, "newark" is lower case, and "West New York" contains New without
			// starting with it.
			String[][] lesLignes={{"Alpha","NY","Kings","212"},{"Zeta","IL","Cook","312"},{"Beta","IL","Adams","412"},
				{"Eta","WA","Pierce","71%"},{"Theta","WA","King","710"},{"New York","NY","Queens","646"},
				{"newark","NJ","Essex","973"},{"New Empty","NY","Bronx",""},{"West New York","NJ","Hudson","201"}};
			for(String[] laLigne : lesLignes)
				laBase.execSQL("INSERT INTO areacodes (city,state,county,code,latitude,longitude) VALUES (?,?,?,?,1.5,-2.5)",laLigne);
		}
		// The launch and the wait come after the rows exist, since the named queries run against
		// the database the app has opened.
		lancerActivite();
		attendre();
	}

	/**
	 * Binds Param1, runs the named project query and keeps each row's code in the order the query
	 * returns them.
	 */
	private static List<String> codes(String pRequete,String pParam1)
	{
		List<String> lesCodes=new ArrayList<String>();
		GWDPUSA_AREA_CODES.ms_Project.executerRequete(pRequete,Map.of("Param1",pParam1)).forEach(l -> lesCodes.add(l.get("code")));
		return lesCodes;
	}

	@Test
	public void REQ_GET_CITYContientLaValeurTrieParEtatPuisVille()
	{
		// The codes containing 12 are 212, 312 and 412; sorting by state then city gives IL Beta
		// 412, IL Zeta 312, NY Alpha 212.
		assertEquals(Arrays.asList("412","312","212"),codes("REQ_GET_CITY","12"));
		// % is only itself in the typed value
		assertEquals(Arrays.asList("71%"),codes("REQ_GET_CITY","1%"));
		// The row's keys come back in column order with IDareacodes last.
		assertEquals(Arrays.asList("city","state","county","code","latitude","longitude","IDareacodes"),
			new ArrayList<String>(GWDPUSA_AREA_CODES.ms_Project.executerRequete("REQ_GET_CITY",Map.of("Param1","212")).get(0).keySet()));
	}

	@Test
	public void REQ_GET_CODECommenceParSansCasseAvecUnCodeTrieParComte()
	{
		// Cities starting with new in any case are New York, newark and New Empty; New Empty has
		// no code and drops out, and Essex 973 sorts before Queens 646.
		assertEquals(Arrays.asList("973","646"),codes("REQ_GET_CODE","NEW"));
		assertEquals(Arrays.asList("973","646"),codes("REQ_GET_CODE","new"));
	}

	/**
	 * A query on code with one expression (32: LIKE) of these options, sorted by code with TRI pTri.
	 */
	private List<String> like(int pOperateur,String pValeur,String pTri,Object... pOptions) throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Requete laRequete=new WDDescRequeteWDR.Requete(1);
		WDDescRequeteWDR.Select leSelect=new WDDescRequeteWDR.Select();
		leSelect.ajouterElement(rubrique());
		laRequete.ajouterClause(leSelect);
		WDDescRequeteWDR.From leFrom=new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier leFichier=new WDDescRequeteWDR.Fichier();
		leFichier.setNom("areacodes");
		leFichier.setAlias("areacodes");
		leFrom.ajouterElement(leFichier);
		laRequete.ajouterClause(leFrom);
		WDDescRequeteWDR.Expression lExpression=new WDDescRequeteWDR.Expression(pOperateur,"LIKE","");
		// pOptions is read as option and value pairs, so it must hold an even count.
		for(int i=0;i<pOptions.length;i+=2)
			lExpression.ajouterOption((EWDOptionRequete)pOptions[i],(String)pOptions[i+1]);
		lExpression.ajouterElement(rubrique());
		WDDescRequeteWDR.Literal leLiteral=new WDDescRequeteWDR.Literal();
		leLiteral.setValeur(pValeur);
		lExpression.ajouterElement(leLiteral);
		WDDescRequeteWDR.Where leWhere=new WDDescRequeteWDR.Where();
		leWhere.ajouterElement(lExpression);
		laRequete.ajouterClause(leWhere);
		WDDescRequeteWDR.OrderBy lOrderBy=new WDDescRequeteWDR.OrderBy();
		WDDescRequeteWDR.Rubrique leTri=rubrique();
		// TRI "0" sorts ascending and "1" descending, as lesOptionsDuLikeEtLeTri shows.
		leTri.ajouterOption(EWDOptionRequete.TRI,pTri);
		leTri.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
		lOrderBy.ajouterElement(leTri);
		laRequete.ajouterClause(lOrderBy);
		// Supplies only the tree, the logical name and the file name and alias; it holds no SQL
		// text.
		WDDescRequeteWDR laDescription=new WDDescRequeteWDR()
		{
			public String getNomLogique() { return "REQ_TEST"; }
			public String getCodeSQLOriginal() { return ""; }
			public Requete initArbre() { return laRequete; }
			public String getNomFichier(int pIndice) { return "areacodes"; }
			public String getAliasFichier(int pIndice) { return "areacodes"; }
		};
		List<String> lesCodes=new ArrayList<String>();
		// Map.of() binds nothing because the value sits in the tree as a literal.
		try(SQLiteDatabase laBase=SQLiteDatabase.openDatabase(m_fichierBase.getPath(),null,SQLiteDatabase.OPEN_READONLY))
		{
			laDescription.executer(laBase,Map.of()).forEach(l -> lesCodes.add(l.get("code")));
		}
		return lesCodes;
	}

	private static WDDescRequeteWDR.Rubrique rubrique()
	{
		WDDescRequeteWDR.Rubrique laRubrique=new WDDescRequeteWDR.Rubrique();
		laRubrique.setNom("code");
		laRubrique.setAlias("code");
		return laRubrique;
	}

	@Test
	public void lesOptionsDuLikeEtLeTri() throws Exception
	{
		// Ending with 12 and sorted with TRI "1" gives descending codes 412, 312, 212.
		assertEquals(Arrays.asList("412","312","212"),like(32,"12","1",EWDOptionRequete.LIKE_FINI_PAR,"1"));
		// Starting with 71 and sorted ascending puts "71%" first, because '%' sorts before '0'.
		assertEquals(Arrays.asList("71%","710"),like(32,"71","0",EWDOptionRequete.LIKE_COMMENCE_PAR,"1"));
		// Without the escape character, _ matches any one character.
		assertEquals(Arrays.asList("71%","710"),like(32,"71_","0"));
		// With the escape option set, the % in "71%" matches only itself, so 710 drops out.
		assertEquals(Arrays.asList("71%"),like(32,"71%","0",EWDOptionRequete.LIKE_CARACT_ECHAP,"92"));
		// NOT_LIKE with LIKE_CONTIENT keeps the codes that have no 7; the empty code is kept and
		// sorts first.
		assertEquals(Arrays.asList("","201","212","312","412","646"),like(32,"7","0",EWDOptionRequete.NOT_LIKE,"1",EWDOptionRequete.LIKE_CONTIENT,"1"));
	}

	@Test
	public void unOperateurOuUneOptionInconnus()
	{
		// 33 is an unknown operator, TRI "2" an unknown sort flag, LIKE_CASE_SENSITIVE an
		// unsupported option, and INDEX_RUB is not accepted on an expression; each must throw
		// WDInvalidSQLException.
		assertThrows(WDInvalidSQLException.class,() -> like(33,"7","0"));
		assertThrows(WDInvalidSQLException.class,() -> like(32,"7","2"));
		assertThrows(WDInvalidSQLException.class,() -> like(32,"7","0",EWDOptionRequete.LIKE_CASE_SENSITIVE,"1"));
		assertThrows(WDInvalidSQLException.class,() -> like(32,"7","0",EWDOptionRequete.INDEX_RUB,"0"));
	}
}
