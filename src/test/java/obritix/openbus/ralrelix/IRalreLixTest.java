/*
 * Tests the CORBA side of the library inside one ORB. A tie over an in-process implementation
 * serves IRalreLix, and the tests call it through the narrowed reference to check argument
 * passing, typed user exceptions and an unknown operation. Other tests marshal job templates and
 * job infos through streams, a holder and an Any, checking that every field and the concrete class
 * survive the round trip. All tests share the ORB, POA and reference that are set up once.
 */
package obritix.openbus.ralrelix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.InternalException;
import obritix.openbus.DRMAA.Session;
import obritix.openbus.DRMAA.SessionHelper;

class IRalreLixTest
{
    static ORB orb;
    static POA poa;
    static IRalreLix ralrelix;

    /** The server program's part: a session whose object id is the arguments joined by '/'. */
    static Session session(String... arguments) throws AuthorizationException, InternalException
    {
        // The first argument selects a failure: project negado is refused with
        // AuthorizationException and project quebrado fails with InternalException. Any other
        // project gets a session.
        if (arguments[0].equals("negado"))
            throw new AuthorizationException("Acesso negado ao projeto negado");
        if (arguments[0].equals("quebrado"))
            throw new InternalException("Erro interno no projeto quebrado");
        // For example, ("projeto", "usuario") gives the id projeto/usuario, which idOf reads back.
        byte[] id = String.join("/", arguments).getBytes();
        return SessionHelper.narrow(poa.create_reference_with_id(id, SessionHelper.id()));
    }

    @BeforeAll
    static void startOrb() throws Exception
    {
        Properties properties = new Properties();
        properties.put("com.sun.corba.ee.ORBServerHost", "localhost");
        orb = ORB.init(new String[0], properties);
        poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        // The factories are registered before any value is read back, which the round-trip tests
        // need.
        org.omg.CORBA_2_3.ORB orb23 = (org.omg.CORBA_2_3.ORB) orb;
        orb23.register_value_factory(RalreLixJobInfoHelper.id(), new RalreLixJobInfoFactory());
        orb23.register_value_factory(RalreLixJobTemplateHelper.type().id(), new RalreLixJobTemplateFactory());
        IRalreLixPOATie tie = new IRalreLixPOATie(new IRalreLixOperations() {
            public Session getSession(String projectId) throws AuthorizationException, InternalException
            {
                return session(projectId);
            }

            public Session getSessionByProjUserId(String projectId, String userId)
                    throws AuthorizationException, InternalException
            {
                return session(projectId, userId);
            }
        }, poa);
        // The tie is activated in the root POA, so _this below returns the reference of this
        // activated object.
        poa.activate_object(tie);
        // The string round trip gives a reference like a remote client's, so the tests exercise
        // IRalreLixHelper.narrow on it.
        ralrelix = IRalreLixHelper.narrow(orb.string_to_object(orb.object_to_string(tie._this(orb))));
    }

    /**
     * This works only for sessions made by the shared POA, which is how session() makes them.
     */
    static String idOf(Session session) throws Exception
    {
        return new String(poa.reference_to_id(session));
    }

    @Test
    void getSessionReturnsTheDelegatesSession() throws Exception
    {
        assertEquals("projeto", idOf(ralrelix.getSession("projeto")));
    }

    @Test
    void getSessionByProjUserIdPassesBothArgumentsInOrder() throws Exception
    {
        // If the arguments were swapped on the wire, the id would come back as usuario/projeto.
        assertEquals("projeto/usuario", idOf(ralrelix.getSessionByProjUserId("projeto", "usuario")));
    }

    @Test
    void failuresReachTheClientTyped()
    {
        AuthorizationException denied = assertThrows(AuthorizationException.class,
                () -> ralrelix.getSessionByProjUserId("negado", "usuario"));
        // The message must survive the wire in the exception's public message field.
        assertEquals("Acesso negado ao projeto negado", denied.message);
        InternalException broken = assertThrows(InternalException.class,
                () -> ralrelix.getSession("quebrado"));
        assertEquals("Erro interno no projeto quebrado", broken.message);
        ObjectImpl stub = (ObjectImpl) ralrelix;
        // getJobs is not an operation of IRalreLix. Sent by hand through the raw stub, it must
        // fail with BAD_OPERATION rather than a user exception.
        assertThrows(BAD_OPERATION.class, () -> stub._invoke(stub._request("getJobs", true)));
    }

    static OutputStream output()
    {
        // The cast is to the CORBA 2.3 stream type, which is the one that has write_value.
        return (OutputStream) orb.create_output_stream();
    }

    @Test
    void jobTemplateArrivesWhole()
    {
        RalreLixJobTemplateImpl template = new RalreLixJobTemplateImpl();
        // 2^40 needs more than 32 bits, so this fails if id travels as a 32-bit long.
        template.id = 1L << 40;
        // The entries have lengths 2 and 1, which checks that each entry carries its own count.
        template.jobParameters = new String[][] { { "fila", "longa" }, { "nos" } };
        // The non-ASCII characters check how strings are encoded.
        template.jobDescription = "simulação";
        // A negative value checks that the short keeps its sign.
        template.jobPriority = -3;
        template.numberOfProcesses = 16;
        OutputStream out = output();
        out.write_value(template);
        // read_value builds the instance through the factory registered in startOrb, and the next
        // line checks its class.
        RalreLixJobTemplate copy = (RalreLixJobTemplate) ((InputStream) out.create_input_stream()).read_value();
        assertInstanceOf(RalreLixJobTemplateImpl.class, copy);
        assertEquals(1L << 40, copy.id);
        assertArrayEquals(template.jobParameters, copy.jobParameters);
        assertEquals("simulação", copy.jobDescription);
        assertEquals(-3, copy.jobPriority);
        assertEquals(16, copy.numberOfProcesses);
    }

    static void assertSameInfo(RalreLixJobInfo info, RalreLixJobInfo copy)
    {
        assertInstanceOf(RalreLixJobInfoImpl.class, copy);
        assertArrayEquals(info.resourceUsage, copy.resourceUsage);
        assertEquals(info.guiltyNodeId, copy.guiltyNodeId);
        // assertSame, not assertEquals: read-back FinalizationType values must be the canonical
        // constants.
        assertSame(info.finalizationType, copy.finalizationType);
    }

    @Test
    void jobInfoArrivesWholeThroughHelperHolderAndAny()
    {
        RalreLixJobInfo info = new RalreLixJobInfoImpl();
        info.resourceUsage = new String[][] { { "cpu", "12.5" } };
        info.guiltyNodeId = "no-7";
        info.finalizationType = FinalizationType.FAILURE;

        // First path: the helper writes and reads the value directly.
        OutputStream out = output();
        RalreLixJobInfoHelper.write(out, info);
        assertSameInfo(info, RalreLixJobInfoHelper.read(out.create_input_stream()));

        out = output();
        // Second path: a holder wraps the same value.
        new RalreLixJobInfoHolder(info)._write(out);
        RalreLixJobInfoHolder holder = new RalreLixJobInfoHolder();
        holder._read(out.create_input_stream());
        assertSameInfo(info, holder.value);

        // Third path: the value travels inside an Any, which also carries its TypeCode.
        Any any = orb.create_any();
        RalreLixJobInfoHelper.insert(any, info);
        out = output();
        out.write_any(any);
        Any received = out.create_input_stream().read_any();
        // The TypeCode read back with the Any must be equivalent to the helper's own.
        assertTrue(received.type().equivalent(RalreLixJobInfoHelper.type()));
        assertSameInfo(info, RalreLixJobInfoHelper.extract(received));
    }
}
